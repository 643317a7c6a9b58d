/*
 * A list preference that also carries per-entry data: disabled flags, plus normal and disabled
 * summary texts. The setters store these arrays, and where a TypedArray is given they copy its
 * texts and then recycle it. When the dialog is built, the entries and values are checked and the
 * saved value is read from the default shared preferences. A ListPreferenceAdapter built from this
 * preference and that value is then installed on the builder. A radio-button check listener is
 * held for the rows.
 */
package com.calvator.pres;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import com.calvator.DefaultCalvaTorApplication;

import java.util.ArrayList;

public class ListPreferenceWithSummary extends ListPreferenceTall {

	final static String TAG = ListPreferenceWithSummary.class.getSimpleName();
	private Context context2;
	LayoutInflater inflater;
	ArrayList<android.widget.RadioButton> items;
	SharedPreferences preferences;

	public ListPreferenceWithSummary( Context context ) {
		// Passes a null attribute set, so no XML attributes are applied.
		this( context, null );
	}

	public ListPreferenceWithSummary( Context context, AttributeSet attrs ) {
		super( context, attrs );
		context2 = context;
		inflater = LayoutInflater.from( context );
		items = new ArrayList();
		preferences = PreferenceManager.getDefaultSharedPreferences( context2 );
	}

	public void setEntries( TypedArray a ) {
		// Entries are copied out as text before the TypedArray is recycled, so callers must not
		// use that array after this call.
		CharSequence entries[] = new CharSequence[a.length()];
		for( int i = 0; i < a.length(); i++ ) {
			entries[i] = a.getText( i );
		}
		// don't forget to do this
		a.recycle();
		super.setEntries( entries );
	}

	/**
	 * per-entry disabled flags
	 */
	boolean[] entriesDisabled;

	public void setEntriesDisabled( boolean[] entriesDisabled ) {
		this.entriesDisabled = entriesDisabled;
	}

	/**
	 * summary of each item in the preference list
	 */
	CharSequence[] entrySummaries;

	/**
	 * Loads the summaries from a text-array resource and stores them through the array overload.
	 */
	public void setEntriesSummary( int id ) {
		Resources resources = getContext().getResources();
		CharSequence items[] = resources.getTextArray( id );
		setEntriesSummary( items );
	}

	public void setEntriesSummary( CharSequence[] entrySummaries ) {
		this.entrySummaries = entrySummaries;
	}

	public void setEntriesSummary( TypedArray a ) {
		entrySummaries = new CharSequence[a.length()];
		for( int i = 0; i < a.length(); i++ ) {
			entrySummaries[i] = a.getText( i );
		}
		// don't forget to do this
		a.recycle();
	}

	/**
	 * summary of each disabled item in the preference list
	 */
	CharSequence[] entrySummariesDisabled;

	public void setEntriesSummaryDisabled( int id ) {
		Resources resources = getContext().getResources();
		CharSequence items[] = resources.getTextArray( id );
		setEntriesSummaryDisabled( items );
	}

	public void setEntriesSummaryDisabled( CharSequence[] entrySummariesDisabled ) {
		this.entrySummariesDisabled = entrySummariesDisabled;
	}

	public void setEntriesSummaryDisabled( TypedArray a ) {
		entrySummariesDisabled = new CharSequence[a.length()];
		for( int i = 0; i < a.length(); i++ ) {
			entrySummariesDisabled[i] = a.getText( i );
		}
		// don't forget to do this
		a.recycle();
	}

	private ListPreferenceAdapter adapter = null;

	CharSequence[] entries;
	CharSequence[] entryValues;

	@Override
	protected void onPrepareDialogBuilder( android.app.AlertDialog.Builder builder ) {
		entries = getEntries();
		entryValues = getEntryValues();

		// Both arrays must exist and have equal lengths, so for example three entries with two
		// values make building the dialog throw an IllegalStateException.
		if( entries == null || entryValues == null || entries.length != entryValues.length ) {
			throw new IllegalStateException( "ListPreference requires an entries array and an entryValues array which are both the same length" );
		}

		// The current value is looked up under this preference's key, defaulting to an empty
		// string when nothing is saved, and is handed to the adapter.
		final String value = preferences.getString( getKey(), "" );
		if( DefaultCalvaTorApplication.loggingEnabled ) {
			DefaultCalvaTorApplication.Log( 3, TAG, "currently selected value:" + value );
		}
		Context context = context2;
		adapter = new ListPreferenceAdapter( this, value );
		// The superclass preparation is never called, so the dialog lists this adapter's rows and
		// uses the listener constructed here for clicks.
		builder.setAdapter( adapter, new NoOpDialogClickListener( this ) );
	}

	CompoundButton.OnCheckedChangeListener checkedListener = new ListRadioCheckListener( this );

	@Override
	protected boolean callChangeListener( Object newValue ) { return super.callChangeListener( newValue ); }

}
