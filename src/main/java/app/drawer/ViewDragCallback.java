package app.drawer;

import android.view.View;

/**
 * What a ViewDragHelper asks of its owner and tells it while a child view is captured, dragged
 * and settled.
 */
abstract class ViewDragCallback {

	/**
	 * @param state
	 *            0 idle, 1 dragging, 2 settling
	 */
	abstract void onViewDragStateChanged(int state);

	abstract void onEdgeTouched(int edgeFlags, int pointerId);

	abstract void onViewReleased(View releasedView, float vel);

	abstract void onViewPositionChanged(View changedView, int left);

	abstract boolean tryCaptureView(View childView);

	abstract int clampViewPositionHorizontal(View child, int left);

	abstract boolean isEdgeTrackingEnabled();

	abstract void schedulePeek();

	abstract void onViewCaptured(View capturedChild);

	abstract int getViewHorizontalDragRange(View child);

	abstract int getViewTop(View child);
}
