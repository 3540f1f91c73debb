/*
 * Empty EdgeEffectImpl for places where no edge glow is wanted.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Does nothing. createEffect gives null and isFinished is always true, so callers see no pending
 * animation.
 */
final class EdgeEffectNoOp implements EdgeEffectImpl {
	@Override
	public final Object createEffect(Context context)
	{
	    return null;
	}

	@Override
	public final boolean draw(Object effect, Canvas canvas)
	{
	    // Every boolean action returns false, and no method reads the effect argument, which
	    // createEffect makes null.
	    return false;
	}

	@Override
	public final void finish(Object effect)
	{
	}

	@Override
	public final boolean isFinished(Object effect)
	{
	    return true;
	}

	@Override
	public final boolean onAbsorb(Object effect, int velocity)
	{
	    return false;
	}

	@Override
	public final boolean onRelease(Object effect)
	{
	    return false;
	}

	@Override
	public final boolean onPull(Object effect, float deltaDistance)
	{
	    return false;
	}

	@Override
	public final void setSize(Object effect, int width, int height)
	{
	}
}
