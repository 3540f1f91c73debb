package a.a.a.n;

import android.view.View;
import android.view.ViewParent;

/**
 * Stand-in for the obfuscated support-library view helper. It hands on to the platform's View:
 * c(View) reads the accessibility importance, d(View) sets it to yes, h(View) gives the parent
 * for accessibility.
 */
public final class aA {
	private aA() {
	}

	public static int c(View view) {
		return view.getImportantForAccessibility();
	}

	public static void d(View view) {
		view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
	}

	public static ViewParent h(View view) {
		return view.getParentForAccessibility();
	}
}
