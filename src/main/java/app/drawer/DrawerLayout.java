package app.drawer;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A layout whose children with a left (3) or right (5) layout_gravity are drawers that slide in
 * from that edge over the other children. Every child carries DrawerLayoutParams; a drawer's
 * onScreen is the visible part of its width, from 0 to 1.
 */
final class DrawerLayout extends ViewGroup {

	/**
	 * The layout attributes DrawerLayoutParams reads.
	 */
	static final int[] LAYOUT_ATTRS = { android.R.attr.layout_gravity };

	DrawerLayout(Context context) {
		super(context);
	}

	/**
	 * Other children sit at their margins. A drawer sits just past its edge, moved in by the
	 * visible part of its measured width.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0, n = getChildCount(); i < n; i++) {
			View child = getChildAt(i);
			DrawerLayoutParams lp = (DrawerLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth();
			int left;
			if (!isDrawerView(child)) {
				left = lp.leftMargin;
			} else if (checkDrawerViewGravity(child, Gravity.LEFT)) {
				left = (int) (childWidth * lp.onScreen) - childWidth;
			} else {
				left = width - (int) (childWidth * lp.onScreen);
			}
			child.layout(left, lp.topMargin, left + childWidth,
					lp.topMargin + child.getMeasuredHeight());
		}
	}

	/**
	 * @return the first drawer marked open, or null
	 */
	View findOpenDrawer() {
		for (int i = 0, n = getChildCount(); i < n; i++) {
			View child = getChildAt(i);
			if (((DrawerLayoutParams) child.getLayoutParams()).isOpened) {
				return child;
			}
		}
		return null;
	}

	/**
	 * @param gravity
	 *            3 for the left drawer, 5 for the right one
	 * @return the first child whose horizontal gravity is the given one, or null
	 */
	View findDrawerWithGravity(int gravity) {
		for (int i = 0, n = getChildCount(); i < n; i++) {
			View child = getChildAt(i);
			if ((getAbsoluteGravity(child) & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity) {
				return child;
			}
		}
		return null;
	}

	/**
	 * This layout has no lock setting, so every drawer is unlocked (0).
	 */
	int getDrawerLockMode(View drawer) {
		return 0;
	}

	/**
	 * Moves the drawer out of sight at once and marks it closed.
	 */
	void closeDrawer(View drawer) {
		((DrawerLayoutParams) drawer.getLayoutParams()).isOpened = false;
		setDrawerViewOffset(drawer, 0f);
		requestLayout();
	}

	/**
	 * Sends ACTION_CANCEL to every child, so none acts on the touch a drawer took over.
	 */
	void cancelChildViewTouch() {
		long now = SystemClock.uptimeMillis();
		MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
		for (int i = 0, n = getChildCount(); i < n; i++) {
			getChildAt(i).dispatchTouchEvent(cancel);
		}
		cancel.recycle();
	}

	/**
	 * When a drag comes to rest (state 0), a drawer all the way in counts as open and one all the
	 * way out as closed; in between it keeps its mark.
	 */
	void updateDrawerState(int state, View activeDrawer) {
		if ((state == 0) && (activeDrawer != null)) {
			DrawerLayoutParams lp = (DrawerLayoutParams) activeDrawer.getLayoutParams();
			if (lp.onScreen == 0f) {
				lp.isOpened = false;
			} else if (lp.onScreen == 1f) {
				lp.isOpened = true;
			}
		}
	}

	static float getDrawerViewOffset(View drawer) {
		return ((DrawerLayoutParams) drawer.getLayoutParams()).onScreen;
	}

	void setDrawerViewOffset(View drawer, float offset) {
		((DrawerLayoutParams) drawer.getLayoutParams()).onScreen = offset;
	}

	/**
	 * @return whether the drawer's gravity, resolved for its layout direction, has all bits of
	 *         checkFor
	 */
	boolean checkDrawerViewGravity(View drawer, int checkFor) {
		return (getAbsoluteGravity(drawer) & checkFor) == checkFor;
	}

	/**
	 * @return whether the child has a horizontal gravity, which makes it a drawer
	 */
	static boolean isDrawerView(View child) {
		return (getAbsoluteGravity(child) & (Gravity.LEFT | Gravity.RIGHT)) != 0;
	}

	/**
	 * start and end become left and right for the child's layout direction.
	 */
	private static int getAbsoluteGravity(View child) {
		int gravity = ((DrawerLayoutParams) child.getLayoutParams()).gravity;
		return Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection());
	}
}
