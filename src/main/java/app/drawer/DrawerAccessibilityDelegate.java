package app.drawer;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import a.a.a.n.a_2;
import a.a.a.n.aA;
import a.a.a.n.a.o;

/**
 * Accessibility delegate for the drawer layout. While a drawer is open, every other child is left
 * out of the node tree and its events are dropped.
 */
final class DrawerAccessibilityDelegate extends a_2 {
	private DrawerLayout drawerLayout;
	private final Rect tempRect = new Rect();

	DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
		super();
		this.drawerLayout = drawerLayout;
	}
	/**
	 * Copies fields from src into dest. Both rect reads go through the one shared tempRect, so
	 * each rect is written to dest before the next read overwrites it.
	 */
	private void copyNodeInfo(o dest, o src)
	{
		Rect rect = this.tempRect;
		src.a(rect);
		dest.b(rect);
		src.c(rect);
		dest.d(rect);
		dest.c(src.g());
		dest.a(src.m());
		dest.b(src.n());
		dest.c(src.p());
		dest.h(src.l());
		dest.f(src.j());
		dest.a(src.e());
		dest.b(src.f());
		dest.d(src.h());
		dest.e(src.i());
		dest.g(src.k());
		dest.a(src.c());
	}
	private void addAccessibilityChildren(o info, ViewGroup group) {
		int childCount = group.getChildCount();
		for (int j = 0; ; j++) {
			if (j >= childCount)
				return;
			View child = group.getChildAt(j);
			// Children covered by an open drawer are skipped.
			if (isDrawerOpenExcept(child))
				continue;
			switch (aA.c(child)) {
				case 0:
					aA.d(child);
					break;
				case 1:
					break;
				case 2:
					// Not added itself, but its children are
					if (child instanceof ViewGroup)
						addAccessibilityChildren(info, (ViewGroup) child);
					continue;
				default:
					continue;
			}
			info.c(child);
		}
	}

	private boolean isDrawerOpenExcept(View view) {
		View openDrawer = drawerLayout.findOpenDrawer();
		return (openDrawer != null) && (openDrawer != view);
	}

	@Override
	public final void a(View view, o info)
	{
		// nodeInfo is filled by the superclass as scratch, copied into info field by field, and
		// q() is called on it afterwards.
		o nodeInfo = o.a(info);
		super.a(view, nodeInfo);
		info.b(view);
		ViewParent parent = aA.h(view);
		if ((parent instanceof View))
			info.d((View)parent);
		copyNodeInfo(info, nodeInfo);
		nodeInfo.q();
		// The cast means this delegate must only be set on a ViewGroup host.
		addAccessibilityChildren(info, (ViewGroup)view);
	}

	@Override
	public final boolean a(ViewGroup host, View child, AccessibilityEvent event)
	{
		// While a drawer is open, events from any other child return false without reaching the
		// superclass.
		return !isDrawerOpenExcept(child) ? super.a(host, child, event) : false;
	}
}
