package a.a.a.n.a;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for the obfuscated support-library node info. It wraps the platform's
 * AccessibilityNodeInfo and hands every call on to it.
 */
public class o {
	private final AccessibilityNodeInfo info;

	private o(AccessibilityNodeInfo info) {
		this.info = info;
	}

	/** A new node holding a copy of the other's. */
	public static o a(o other) {
		return new o(AccessibilityNodeInfo.obtain(other.info));
	}

	/** The wrapped platform node. */
	public AccessibilityNodeInfo unwrap() {
		return info;
	}

	public void q() {
		info.recycle();
	}

	public void a(Rect outBounds) {
		info.getBoundsInParent(outBounds);
	}

	public void b(Rect bounds) {
		info.setBoundsInParent(bounds);
	}

	public void c(Rect outBounds) {
		info.getBoundsInScreen(outBounds);
	}

	public void d(Rect bounds) {
		info.setBoundsInScreen(bounds);
	}

	public void b(View source) {
		info.setSource(source);
	}

	public void d(View parent) {
		info.setParent(parent);
	}

	public void c(View child) {
		info.addChild(child);
	}

	public int c() {
		return info.getActions();
	}

	public void a(int action) {
		info.addAction(action);
	}

	public CharSequence m() {
		return info.getPackageName();
	}

	public void a(CharSequence packageName) {
		info.setPackageName(packageName);
	}

	public CharSequence n() {
		return info.getClassName();
	}

	public void b(CharSequence className) {
		info.setClassName(className);
	}

	public CharSequence p() {
		return info.getContentDescription();
	}

	public void c(CharSequence contentDescription) {
		info.setContentDescription(contentDescription);
	}

	public boolean e() {
		return info.isFocusable();
	}

	public void a(boolean focusable) {
		info.setFocusable(focusable);
	}

	public boolean f() {
		return info.isFocused();
	}

	public void b(boolean focused) {
		info.setFocused(focused);
	}

	public boolean g() {
		return info.isVisibleToUser();
	}

	public void c(boolean visibleToUser) {
		info.setVisibleToUser(visibleToUser);
	}

	public boolean h() {
		return info.isAccessibilityFocused();
	}

	public void d(boolean accessibilityFocused) {
		info.setAccessibilityFocused(accessibilityFocused);
	}

	public boolean i() {
		return info.isSelected();
	}

	public void e(boolean selected) {
		info.setSelected(selected);
	}

	public boolean j() {
		return info.isClickable();
	}

	public void f(boolean clickable) {
		info.setClickable(clickable);
	}

	public boolean k() {
		return info.isLongClickable();
	}

	public void g(boolean longClickable) {
		info.setLongClickable(longClickable);
	}

	public boolean l() {
		return info.isEnabled();
	}

	public void h(boolean enabled) {
		info.setEnabled(enabled);
	}
}
