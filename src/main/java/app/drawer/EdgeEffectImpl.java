/*
 * Edge glow operations on an opaque Object handle, so callers use either the platform EdgeEffect
 * or a do-nothing version through the same calls.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Canvas;

interface EdgeEffectImpl {
	Object createEffect(Context context);

	void setSize(Object effect, int width, int height);

	boolean isFinished(Object effect);

	boolean onPull(Object effect, float deltaDistance);

	boolean onAbsorb(Object effect, int velocity);

	boolean draw(Object effect, Canvas canvas);

	void finish(Object effect);

	boolean onRelease(Object effect);
}
