package app.drawer;

import android.view.View;

/**
 * Moves one captured child of a drawer layout and reports to its ViewDragCallback. Slides are
 * applied at once rather than animated.
 */
final class ViewDragHelper {
	/**
	 * Width of the touch edge in dp.
	 */
	private static final int EDGE_SIZE = 20;

	private static final int STATE_IDLE = 0;
	private static final int STATE_DRAGGING = 1;

	private final ViewDragCallback callback;
	private final int edgeSize;
	private int dragState = STATE_IDLE;
	private View capturedView;

	ViewDragHelper(View parent, ViewDragCallback callback) {
		this.callback = callback;
		float density = parent.getResources().getDisplayMetrics().density;
		this.edgeSize = (int) (EDGE_SIZE * density + 0.5f);
	}

	/**
	 * @return the edge size in pixels
	 */
	int getEdgeSize() {
		return edgeSize;
	}

	View getCapturedView() {
		return capturedView;
	}

	/**
	 * Captures child for dragging. The pointer id is not kept: this helper follows no touches.
	 */
	void captureChildView(View child, int pointerId) {
		capturedView = child;
		callback.onViewCaptured(child);
		setDragState(STATE_DRAGGING);
	}

	/**
	 * Moves child to the given position without a pointer.
	 */
	void smoothSlideViewTo(View child, int left, int top) {
		capturedView = child;
		moveCapturedViewTo(left, top);
	}

	/**
	 * Moves the captured view to the given position where the release left it to go.
	 */
	void settleCapturedViewAt(int left, int top) {
		moveCapturedViewTo(left, top);
	}

	/**
	 * The callback sees the view at its place, then the idle state while the view is still
	 * captured; the capture ends after that.
	 */
	private void moveCapturedViewTo(int left, int top) {
		int dx = left - capturedView.getLeft();
		int dy = top - capturedView.getTop();
		capturedView.offsetLeftAndRight(dx);
		capturedView.offsetTopAndBottom(dy);
		if ((dx != 0) || (dy != 0)) {
			callback.onViewPositionChanged(capturedView, left);
		}
		setDragState(STATE_IDLE);
	}

	private void setDragState(int state) {
		if (dragState != state) {
			dragState = state;
			callback.onViewDragStateChanged(state);
		}
		if (state == STATE_IDLE) {
			capturedView = null;
		}
	}
}
