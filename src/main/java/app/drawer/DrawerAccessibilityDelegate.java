/*
 * Builds the accessibility node of a drawer container so that, while a drawer is open, only that
 * drawer is exposed to accessibility services. onInitializeAccessibilityNodeInfo lets the
 * superclass fill a scratch copy of the node and moves its properties into the real node through
 * copyNodeInfo. It then adds children through addAccessibilityChildren. That child walk and
 * onRequestSendAccessibilityEvent both call isDrawerOpenExcept, which asks the DrawerLayout for
 * its open drawer on every call.
 */
package app.drawer;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

final class DrawerAccessibilityDelegate extends View.AccessibilityDelegate {
	private DrawerLayout drawerLayout;
	/**
	 * Scratch rectangle that copyNodeInfo reuses for both the parent and the screen bounds, so a
	 * copy does not allocate a new Rect.
	 */
	private final Rect tempRect = new Rect();

	DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
		super();
		this.drawerLayout = drawerLayout;
	}
	private void copyNodeInfo(AccessibilityNodeInfo dest, AccessibilityNodeInfo src)
	{
		Rect rect = this.tempRect;
		src.getBoundsInParent(rect);
		dest.setBoundsInParent(rect);
		src.getBoundsInScreen(rect);
		dest.setBoundsInScreen(rect);
		dest.setVisibleToUser(src.isVisibleToUser());
		dest.setPackageName(src.getPackageName());
		dest.setClassName(src.getClassName());
		dest.setContentDescription(src.getContentDescription());
		dest.setEnabled(src.isEnabled());
		dest.setClickable(src.isClickable());
		dest.setFocusable(src.isFocusable());
		dest.setFocused(src.isFocused());
		dest.setAccessibilityFocused(src.isAccessibilityFocused());
		dest.setSelected(src.isSelected());
		dest.setLongClickable(src.isLongClickable());
		// getActions returns the action bit mask, so all of the source's actions are added in one
		// call.
		dest.addAction(src.getActions());
	}
	private void addAccessibilityChildren(AccessibilityNodeInfo info, ViewGroup group) {
		int childCount = group.getChildCount();
		// Walks direct children in index order. A child marked IMPORTANT_FOR_ACCESSIBILITY_NO is
		// not added, but its own children are walked recursively into the same info, which lifts
		// them up one level in the tree.
		for (int j = 0; ; j++) {
			if (j >= childCount)
				return;
			View child = group.getChildAt(j);
			// While a drawer is open, every other child is left out, including the main content.
			if (isDrawerOpenExcept(child))
				continue;
			switch (child.getImportantForAccessibility()) {
				case View.IMPORTANT_FOR_ACCESSIBILITY_AUTO:
					// AUTO is changed to YES on the child itself, which is a lasting change to
					// that view, and the child is then added.
					child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
					break;
				case View.IMPORTANT_FOR_ACCESSIBILITY_YES:
					break;
				case View.IMPORTANT_FOR_ACCESSIBILITY_NO:
					// Not added itself, but its children are
					if (child instanceof ViewGroup)
						addAccessibilityChildren(info, (ViewGroup) child);
					continue;
				default:
					// Any other importance value skips the child and its whole subtree.
					continue;
			}
			info.addChild(child);
		}
	}

	private boolean isDrawerOpenExcept(View view) {
		View openDrawer = drawerLayout.findOpenDrawer();
		// A null open drawer means no drawer is open, so nothing is excluded.
		return (openDrawer != null) && (openDrawer != view);
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info)
	{
		// nodeInfo is filled by the superclass as scratch, copied into info field by field, and
		// recycled afterwards.
		AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain(info);
		super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
		info.setSource(view);
		ViewParent parent = view.getParentForAccessibility();
		if ((parent instanceof View))
			info.setParent((View)parent);
		copyNodeInfo(info, nodeInfo);
		nodeInfo.recycle();
		// The cast requires the host to be a ViewGroup; any other view throws ClassCastException
		// here.
		addAccessibilityChildren(info, (ViewGroup)view);
	}

	@Override
	public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event)
	{
		// Events from children hidden behind an open drawer are dropped by returning false.
		return !isDrawerOpenExcept(child) ? super.onRequestSendAccessibilityEvent(host, child, event) : false;
	}
}
