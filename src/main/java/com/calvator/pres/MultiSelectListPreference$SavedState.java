/*
 * Parcelable state carrying a preference's set of selected strings: writeToParcel writes the base
 * state and then the values as a string array, and the Parcel constructor reads them back in that
 * same order into a new HashSet.
 */
package com.calvator.pres;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

import java.util.HashSet;
import java.util.Set;

class MultiSelectListPreference$SavedState extends Preference.BaseSavedState {
	public static final Parcelable.Creator CREATOR = new SavedStateCreator();

	Set values;

	public MultiSelectListPreference$SavedState(Parcel source) {
		super(source);
		values = new HashSet();
		final String[] stringArray = MultiSelectListPreference$SavedState.readStringArray(source);
		final int length = stringArray.length;
		for (int i = 0; i < length; i++) {
			values.add(stringArray[i]);
		}
	}

	private static String[] readStringArray(Parcel source) {
		String[] stringArray = null;
		// Reads a length and then that many strings, matching the layout writeStringArray
		// produces; a negative length returns null.
		final int size = source.readInt();
		if (size >= 0) {
			stringArray = new String[size];
			for (int i = 0; i < size; i++) {
				stringArray[i] = source.readString();
			}
		}
		return stringArray;
	}

	public MultiSelectListPreference$SavedState(Parcelable superState) {
		super(superState);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest,flags);
		// The set is copied into a String[], so every element must be a String; an empty set
		// writes a zero-length array.
		dest.writeStringArray((String[]) values.toArray(new String[0]));
	}
}
