/*
 * Rebuilds SavedState objects from a Parcel and allocates typed SavedState arrays for the
 * Parcelable framework.
 */
package app.drawer;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
   private static SavedState newInstance(Parcel parcel) {
      return new SavedState(parcel);
   }

   private static SavedState[] createArray(int size) {
      return new SavedState[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new SavedState(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SavedState[size];
   }
}
