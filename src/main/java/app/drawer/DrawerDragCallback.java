/*
 * Handles dragging of the drawers in a DrawerLayout for one edge, as the ViewDragCallback paired
 * with a ViewDragHelper. That helper must be set through setDragHelper before any callback that
 * uses it runs. A drawer is captured from an edge touch, or by a direct drag, only if its gravity
 * matches and its lock mode is 0. Each position change becomes an open fraction stored in the
 * layout, and on release the drawer settles fully open or fully closed. schedulePeek posts a
 * PeekRunnable that slides the drawer partly in, and cancelPeek removes it.
 */
package app.drawer;

import android.view.Gravity;
import android.view.View;

/**
 * Drag callback for one edge. edgeGravity Gravity.LEFT is the left edge (see leftEdge), and any
 * other value uses the Gravity.RIGHT drawer.
 */
final class DrawerDragCallback extends ViewDragCallback{
	DrawerLayout drawerLayout;

	/**
	 * Null until setDragHelper is called; the edge-touch, release, state-change and peek paths all
	 * dereference it.
	 */
	ViewDragHelper dragHelper;

	final int edgeGravity;

	/**
	 * A single Runnable instance, so cancelPeek removes exactly what schedulePeek posted.
	 */
	private final Runnable peekRunnable = new PeekRunnable(this);

	public DrawerDragCallback(DrawerLayout parent, int edgeGravity)
	{
		this.drawerLayout = parent;
		this.edgeGravity = edgeGravity;
	}

	private void peekDrawer()
	{
		int peekDistance = this.dragHelper.getEdgeSize();
		boolean leftEdge = this.edgeGravity == Gravity.LEFT;
		View target = leftEdge ? this.drawerLayout.findDrawerWithGravity(Gravity.LEFT) : this.drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
		if (target == null) return;
		int peekTarget = leftEdge ? peekDistance + (target == null ? 0 : -target.getWidth()) : this.drawerLayout.getWidth() - peekDistance;
		if (((!leftEdge) || (target.getLeft() >= peekTarget)) && ((leftEdge) || (target.getLeft() <= peekTarget))) return;
		if (this.drawerLayout.getDrawerLockMode(target) != 0) return;
		DrawerLayoutParams params = (DrawerLayoutParams) target.getLayoutParams();
		this.dragHelper.smoothSlideViewTo(target, peekTarget, target.getTop());
		params.isOpened = true;
		this.drawerLayout.invalidate();
		closeOtherDrawers();
		this.drawerLayout.cancelChildViewTouch();
	}

	final void closeOtherDrawers()
	{
		// Any value other than LEFT counts as the right edge, so the opposite drawer is LEFT.
		int otherGravity = this.edgeGravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT;
		View otherDrawer = this.drawerLayout.findDrawerWithGravity(otherGravity);
		// Closes the opposite drawer so it does not stay open alongside the one being captured or
		// peeked.
		if (otherDrawer != null) this.drawerLayout.closeDrawer(otherDrawer);
	}

	public final void cancelPeek() {
		this.drawerLayout.removeCallbacks(this.peekRunnable);
	}

	@Override
	public final void onViewDragStateChanged(int state) {
		// Forwards the new drag state together with the currently captured view, so the layout can
		// update its drawer state.
		this.drawerLayout.updateDrawerState(state, this.dragHelper.getCapturedView());
	}

	@Override
	public final void onEdgeTouched(int edgeFlags, int pointerId) {
		View edgeDrawer;
		// Bit 0x1 selects the left drawer; all other flags use the right one.
		if ((edgeFlags & 0x1) == 1)
		{
		    edgeDrawer = this.drawerLayout.findDrawerWithGravity(Gravity.LEFT);
		}
		else
		{
		    edgeDrawer = this.drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
		}
		// A missing drawer, or one with any nonzero lock mode, ends the edge touch without a
		// capture.
		if ((edgeDrawer == null) || (this.drawerLayout.getDrawerLockMode(edgeDrawer) != 0))
			return;
		this.dragHelper.captureChildView(edgeDrawer, pointerId);
	}

	public final void setDragHelper(ViewDragHelper dragHelper)
	{
		this.dragHelper = dragHelper;
	}

	@Override
	public final void onViewReleased(View releasedView, float vel) {
		float offset = DrawerLayout.getDrawerViewOffset(releasedView);
		int childWidth = releasedView.getWidth();
		int finalLeft;
		// Left drawer: positive velocity opens it at left 0 and negative velocity closes it at
		// -width. At zero velocity the offset decides, opening only above 0.5. For example, with
		// width 300 and velocity 0, offset 0.6 gives 0 and offset 0.4 gives -300.
		if (this.drawerLayout.checkDrawerViewGravity(releasedView, Gravity.LEFT)) {
			if (!(vel > 0.0F)) {
				if (vel != 0.0F) {
					finalLeft = -childWidth;
				} else if (offset > 0.5F) {
					finalLeft = 0;
				} else {
					finalLeft = -childWidth;
				}
			} else{
				finalLeft = 0;
			}
		}
		else
		{
			// Right drawer: starts from the closed position at the layout's right edge and moves
			// in by its width when flung left, or when it is at rest and more than half open. For
			// example, layout 1080, width 300 and velocity -2 give 780.
			finalLeft = this.drawerLayout.getWidth();
			if ((vel < 0.0F) || ((vel == 0.0F) && (offset > 0.5F))) {
				finalLeft -= childWidth;
			}
		}
		this.dragHelper.settleCapturedViewAt(finalLeft, releasedView.getTop());
		this.drawerLayout.invalidate();
	}

	@Override
	public final void onViewPositionChanged(View changedView, int left) {
		int childWidth = changedView.getWidth();
		float offset;
		if (drawerLayout.checkDrawerViewGravity(changedView, Gravity.LEFT)) {
			// Open fraction. A left drawer of width 300 at left -150 gives (300 - 150) / 300 =
			// 0.5. A right drawer in a 1080 layout at left 930 gives (1080 - 930) / 300 = 0.5.
			offset = (float) (childWidth + left) / childWidth;
		} else {
			offset = (float) (drawerLayout.getWidth() - left) / childWidth;
		}
		drawerLayout.setDrawerViewOffset(changedView, offset);
		// INVISIBLE only at exactly 0; any visible part gives VISIBLE.
		int visibility = offset == 0.0F ? View.INVISIBLE : View.VISIBLE;
		changedView.setVisibility(visibility);
		drawerLayout.invalidate();
	}

	@Override
	public final boolean tryCaptureView(View childView)
	{
		// Direct drags capture only an unlocked drawer view on this callback's own edge.
		return (DrawerLayout.isDrawerView(childView)) && (this.drawerLayout.checkDrawerViewGravity(childView, this.edgeGravity)) && (this.drawerLayout.getDrawerLockMode(childView) == 0);
	}

	@Override
	public final int clampViewPositionHorizontal(View child, int left) {
		int i;
		// A left drawer is kept between -width (closed) and 0 (open); with width 300, left 50
		// clamps to 0 and -400 clamps to -300.
		if (drawerLayout.checkDrawerViewGravity(child, Gravity.LEFT))
			i = Math.max(-child.getWidth(), Math.min(left, 0));
		else {
			i = drawerLayout.getWidth();
			// A right drawer is kept between layoutWidth - width (open) and layoutWidth (closed);
			// a 1080 layout and a 300 drawer give the range 780 to 1080.
			i = Math.max(i - child.getWidth(), Math.min(left, i));
		}
		return i;
	}

	@Override
	public final boolean isEdgeTrackingEnabled()
	{
		return false;
	}

	@Override
	public final void schedulePeek() {
		// The peek runs 160 ms after scheduling unless cancelPeek removes it first.
		drawerLayout.postDelayed(peekRunnable, 160);
	}

	@Override
	public final void onViewCaptured(View capturedChild) {
		((DrawerLayoutParams)capturedChild.getLayoutParams()).isOpened = false;
		closeOtherDrawers();
	}

	@Override
	public final int getViewHorizontalDragRange(View child) {
		// The horizontal drag range equals the drawer's full width, matching the open-to-closed
		// span used by the clamping.
		return child.getWidth();
	}

	@Override
	public final int getViewTop(View child) {
		return child.getTop();
	}
}
