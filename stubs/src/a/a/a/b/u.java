package a.a.a.b;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the obfuscated support-library dialog fragment. It hands on to the platform's
 * android.app.DialogFragment: b() builds the dialog (its onCreateDialog), e(Bundle) sets the
 * arguments, h() gets them, i() is the activity, a(Intent) starts an activity and a(G, String)
 * shows the dialog on G's fragment manager. Subclasses override the platform's onCancel/onDismiss.
 */
public abstract class u extends DialogFragment {

    public abstract Dialog b();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return b();
    }

    public final void e(Bundle args) {
        setArguments(args);
    }

    public final Bundle h() {
        return getArguments();
    }

    public final Activity i() {
        return getActivity();
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }

    public final void a(G manager, String tag) {
        show(manager.fragmentManager, tag);
    }
}
