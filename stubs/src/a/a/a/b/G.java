package a.a.a.b;

import android.app.FragmentManager;

/**
 * Stand-in for the obfuscated support-library fragment manager. It wraps the platform's
 * android.app.FragmentManager, which u.a(G, String) shows its dialog on.
 */
public class G {

    final FragmentManager fragmentManager;

    G(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
