package a.a.a.n;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import a.a.a.n.a.o;

/**
 * Stand-in for the obfuscated support-library accessibility delegate. Its default behaviour hands
 * on to the platform's View.AccessibilityDelegate: a(View, o) initializes the node info,
 * a(ViewGroup, View, AccessibilityEvent) decides whether a child's event is sent.
 */
public class a_2 {
	private static final View.AccessibilityDelegate PLATFORM_DELEGATE = new View.AccessibilityDelegate();

	public void a(View host, o info) {
		PLATFORM_DELEGATE.onInitializeAccessibilityNodeInfo(host, info.unwrap());
	}

	public boolean a(ViewGroup host, View child, AccessibilityEvent event) {
		return PLATFORM_DELEGATE.onRequestSendAccessibilityEvent(host, child, event);
	}
}
