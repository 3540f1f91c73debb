package a.a.a.b;

import android.app.Activity;

/**
 * Stand-in for the obfuscated support-library fragment activity. It hands on to the platform's
 * android.app fragments: d() gives the activity's platform FragmentManager, wrapped in a G.
 */
public class A extends Activity {

    public final G d() {
        return new G(getFragmentManager());
    }
}
