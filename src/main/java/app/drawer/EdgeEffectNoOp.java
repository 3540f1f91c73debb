package app.drawer;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Does nothing. createEffect gives null and isFinished2 is always true, so callers see no pending
 * animation.
 */
final class EdgeEffectNoOp implements EdgeEffectImpl {
	@Override
	public final Object createEffect(Context context)
	{
	    return null;
	}

	@Override
	public final boolean draw2(Object effect, Canvas canvas)
	{
	    return false;
	}

	@Override
	public final void finish2(Object effect)
	{
	}

	@Override
	public final boolean isFinished2(Object effect)
	{
	    return true;
	}

	@Override
	public final boolean onAbsorb2(Object effect, int velocity)
	{
	    return false;
	}

	@Override
	public final boolean onRelease(Object effect)
	{
	    return false;
	}

	@Override
	public final boolean onPull2(Object effect, float deltaDistance)
	{
	    return false;
	}

	@Override
	public final void setSize2(Object effect, int width, int height)
	{
	}
}
