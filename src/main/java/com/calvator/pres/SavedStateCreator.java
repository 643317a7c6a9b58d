/*
 * Rebuilds MultiSelectListPreference$SavedState objects from a Parcel and allocates arrays of
 * them, as Parcelable.Creator requires.
 */
package com.calvator.pres;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new MultiSelectListPreference$SavedState(in);
    }
    @Override
    public final Object[] newArray(int size) {
        return new MultiSelectListPreference$SavedState[size];
    }
}
