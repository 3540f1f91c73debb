package app.drawer;

import android.os.Parcel;
import android.view.View;

/**
 * Saved instance state of a drawer layout. It holds nothing beyond the state of View.
 */
final class SavedState extends View.BaseSavedState {

	SavedState(Parcel source) {
		super(source);
	}
}
