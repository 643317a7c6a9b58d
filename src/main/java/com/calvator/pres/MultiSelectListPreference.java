/*
 * Dialog preference that lets the user tick several entries and stores the chosen entry values as
 * one string joined with "|". Preparing the dialog reloads the persisted set, checks each entry
 * whose value is in it, and copies the set into pendingValues for editing. A positive close after
 * a change passes a copy of pendingValues through the change listener and, if accepted, to
 * setValues, which writes only when the stored set differs. Non-persistent instances carry the set
 * across state saves in a SavedState.
 */
package com.calvator.pres;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

import com.h.calvator.util.Utilities;

import java.util.HashSet;
import java.util.Set;

public class MultiSelectListPreference extends DialogPreference {
	private CharSequence[] entries;

	/**
	 * Read and reset in onDialogClosed; values are saved only on a positive close while this is
	 * true.
	 */
	boolean changed;

	CharSequence[] entryValues;
	/**
	 * Working copy edited while the dialog is open, refilled from values each time the dialog is
	 * prepared.
	 */
	Set pendingValues;

	// the latest values set on this preference
	private Set values;

	public MultiSelectListPreference(Context context) {
		this(context, null);
	}

	public MultiSelectListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		values = new HashSet();
		pendingValues = new HashSet();
	}

	@Override
	protected void onBindView(View view) {
		try {
			super.onBindView(view);
		} catch(Exception ex) {
			// Rewraps any bind failure with the preference key appended, so the error names which
			// preference failed.
			throw new RuntimeException(ex.getMessage() + " " + this.getKey(),ex);
		}

		Utilities.limitSummaryLines(view);
		getContext();
		Utilities.limitTitleLines(view);
	}

	public void setEntries(CharSequence[] entries) {
		this.entries = entries;
	}

	public void setEntries(int entriesResId) {
		setEntries(this.getContext().getResources().getTextArray(entriesResId));
	}

	public void setEntryValues(CharSequence[] entryValues) {
		this.entryValues = entryValues;
	}

	public void setEntryValues(int entryValuesResId) {
		setEntryValues(this.getContext().getResources().getTextArray(entryValuesResId));
	}

	public void setValues(Set values) {
		this.values = values;
		if (shouldPersist()) {
			// Skips the write when the persisted set already equals the new one; e.g. with "a|b"
			// stored, setting {b,a} writes nothing.
			if (!values.equals(loadPersistedValues(null))) {
				SharedPreferences.Editor prefEditor = getEditor();
				// Loading splits on "|", so a value containing that character would come back as
				// several values.
				prefEditor.putString(getKey(),Utilities.join(values,"|"));
				Utilities.getPlatformUtils().applyEdits(prefEditor);
			}
		}
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);

		// Reloads values from storage before every showing, falling back to the current set when
		// nothing is stored, so the checks reflect what was saved.
		onSetInitialValue(true,null);

		if(entries == null || entryValues == null) {
			throw new IllegalStateException("MultiSelectListPreference requires an entries array and an entryValues array.");
		}

		final boolean[] checkedItems = getCheckedItems();

		builder.setMultiChoiceItems(entries,checkedItems,new MultiChoiceListener(this));

		// pendingValues restarts as a copy of values on each opening, so a cancelled edit does not
		// carry into the next one.
		pendingValues.clear();
		pendingValues.addAll(values);
	}

	private boolean[] getCheckedItems() {
		final CharSequence[] entryValues = this.entryValues;

		final int itemCount = entryValues.length;
		Set checkedValues = values;

		final boolean[] checkedItems = new boolean[itemCount];

		for (int i = 0; i < itemCount; i++) {
			checkedItems[i] = checkedValues.contains(entryValues[i].toString());
		}

		return checkedItems;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);

		if (positiveResult && changed) {
			// A fresh set is passed on so later edits to pendingValues cannot change the saved
			// set.
			final Set newValues = new HashSet(pendingValues);
			if (callChangeListener(newValues)) {
				setValues(newValues);
			}
		}

		// Reset on every close, positive or not.
		changed = false;
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		final CharSequence[] defaultValues = a.getTextArray(index);

		final int valueCount = defaultValues.length;
		final Set result = new HashSet();

		for (int i = 0; i < valueCount; i++) {
			result.add(defaultValues[i].toString());
		}

		return result;
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// With restoreValue the persisted set is used, or the current values when none is stored;
		// otherwise the set built by onGetDefaultValue.
		setValues(restoreValue ?
				loadPersistedValues(values) : (Set) defaultValue);
	}

	private Set loadPersistedValues(Set defaultReturnValue) {
		if (shouldPersist()) {
			final String persistedString = getSharedPreferences().getString(getKey(),null);
			if (persistedString != null) {
				// Decode
				Set values = new HashSet();
				// An empty stored string decodes to an empty set, since splitting "" would give
				// one empty element; e.g. "a|b" decodes to {a,b}.
				final String[] splitValues = persistedString.length() == 0 ? new String[0] : persistedString.split("(\\|)");
				for(String value : splitValues) {
					values.add(value);
				}
				return values;
			}
		}

		return defaultReturnValue;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		// Persistent preferences are rebuilt from SharedPreferences, so only non-persistent ones
		// keep their values in the saved state.
		if (isPersistent()) {
			// No need to save instance state since it's persistent
			return superState;
		}

		final MultiSelectListPreference$SavedState myState = new MultiSelectListPreference$SavedState(superState);
		myState.values = this.values;
		return myState;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof MultiSelectListPreference$SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		final MultiSelectListPreference$SavedState myState = (MultiSelectListPreference$SavedState) state;
		super.onRestoreInstanceState(myState.getSuperState());
		setValues(myState.values);
	}

}
