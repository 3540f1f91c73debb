package app.drawer;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Edge effect operations on an untyped handle. Each implementation accepts only handles from its
 * own createEffect.
 */
interface EdgeEffectImpl {
	Object createEffect(Context context);

	void setSize2(Object effect, int width, int height);

	boolean isFinished2(Object effect);

	boolean onPull2(Object effect, float deltaDistance);

	boolean onAbsorb2(Object effect, int velocity);

	boolean draw2(Object effect, Canvas canvas);

	void finish2(Object effect);

	boolean onRelease(Object effect);
}
