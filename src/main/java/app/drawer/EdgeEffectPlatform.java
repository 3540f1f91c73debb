/*
 * Passes each EdgeEffectImpl call on to a platform android.widget.EdgeEffect by casting the Object
 * handle that createEffect returns. Any other handle type causes a ClassCastException.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

final class EdgeEffectPlatform implements EdgeEffectImpl {
	@Override
	public final Object createEffect(Context context)
	{
		return new EdgeEffect(context);
	}

	@Override
	public final void setSize(Object effect, int width, int height)
	{
		((EdgeEffect)effect).setSize(width, height);
	}

	@Override
	public final boolean isFinished(Object effect)
	{
		return ((EdgeEffect)effect).isFinished();
	}

	@Override
	public final boolean onPull(Object effect, float deltaDistance)
	{
		((EdgeEffect)effect).onPull(deltaDistance);
		// Returns true unconditionally, because the platform call gives back no result to pass on;
		// onAbsorb does the same.
		return true;
	}

	@Override
	public final boolean onAbsorb(Object effect, int velocity)
	{
		((EdgeEffect)effect).onAbsorb(velocity);
		return true;
	}

	@Override
	public final boolean draw(Object effect, Canvas canvas)
	{
		return ((EdgeEffect)effect).draw(canvas);
	}

	@Override
	public final void finish(Object effect)
	{
		((EdgeEffect)effect).finish();
	}

	@Override
	public final boolean onRelease(Object effect)
	{
		EdgeEffect ec = (EdgeEffect)effect;
		ec.onRelease();
		// After release, reports whether the glow has already finished, so false means it is still
		// animating and needs drawing.
		return ec.isFinished();
	}
}
