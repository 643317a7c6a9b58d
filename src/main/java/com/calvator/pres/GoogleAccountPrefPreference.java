package com.calvator.pres;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.preference.Preference;

import com.calvator.DefaultCalvaTorApplication;
import com.h.calvator.lib.R;
import com.h.calvator.util.CalvaTorSharedPreferences;
import com.h.calvator.util.impl.AuthMethodGoogleAccountManager;

/**
 * preference for choosing one of the device's google accounts
 */
public class GoogleAccountPrefPreference extends ListPreferenceTall {

	protected static String TAG = GoogleAccountPrefPreference.class.getSimpleName();

	/**
	 * constructor
	 * 
	 * @param context
	 */
	public GoogleAccountPrefPreference( Context context ) {
		this( context, (byte)0 );
	}

	/**
	 * If the method is unavailable, the preference is disabled and not persisted, so no account
	 * value is saved. Otherwise the entries and entry values are both the account names.
	 */
	public GoogleAccountPrefPreference( Context context, byte unused ) {
		super( context );
		// set the key and title
		setKey( "accountPref" );
		setTitle( R.string.fr );
		if( !( new AuthMethodGoogleAccountManager().isAvailable( context ) ) ) {
			// disable the google account preference if the method is not available
			if( DefaultCalvaTorApplication.loggingEnabled ) {
				DefaultCalvaTorApplication.Log( 3, TAG, "method not available" );
			}
			setEnabled( false );
			setPersistent( false );
			setSummary( R.string.aZ );
		} else {
			// set the dialog title
			setDialogTitle( R.string.fr );
			setEnabled( true );
			setPersistent( true );
			setSummary( R.string.cI );
			final AccountManager manager = AccountManager.get( context );
			final Account[] accounts = manager.getAccountsByType( "com.google" );
			// fetch the saved account from the preferences
			setOnPreferenceChangeListener( changeListener );
			// The empty default means no account was saved, and it leads to the choose prompt
			// below.
			String previouslySelectedAccount = new CalvaTorSharedPreferences( context, TAG ).getString( getKey(), "" );
			final int numAccounts = accounts.length;
			// Same count as numAccounts.
			if( accounts.length > 0 ) {
				if( DefaultCalvaTorApplication.loggingEnabled ) {
					DefaultCalvaTorApplication.Log( 3, TAG, "accounts found" );
				}
				boolean selectedAccountFound = false;
				String[] items = new String[numAccounts];
				int i = -1;
				for( Account googleAccount : accounts ) {
					i = i + 1;
					String newAccount = googleAccount.name;
					items[i] = newAccount;
					if( newAccount.equals( previouslySelectedAccount ) ) {
						if( DefaultCalvaTorApplication.loggingEnabled ) {
							DefaultCalvaTorApplication.Log( 3, TAG, "match found" );
						}
						selectedAccountFound = true;
					}
				}
				setEntries( items );
				setEntryValues( items );
				if( previouslySelectedAccount != null && previouslySelectedAccount.length() > 0 ) {
					if( DefaultCalvaTorApplication.loggingEnabled ) {
						DefaultCalvaTorApplication.Log( 3, TAG, "updating summary" );
					}
					// the summary is set to the account saved in the preferences
					if( selectedAccountFound ) {
						setSummary( context.getString( R.string.bU, previouslySelectedAccount ) );
					} else {
						if( DefaultCalvaTorApplication.loggingEnabled ) {
							DefaultCalvaTorApplication.Log( 3, TAG, "the account[" + previouslySelectedAccount
									+ "] is not in the list for this authmethod" );
						}
						// The saved account is not on the device, so the value is cleared.
						// setValue does not call change listeners, so the listener is called
						// directly with the same empty value.
						setValue( "" );
						changeListener.onPreferenceChange( this, "" );
					}
				} else {
					if( DefaultCalvaTorApplication.loggingEnabled ) {
						DefaultCalvaTorApplication.Log( 3, TAG, "setting choose summary" );
					}
					// if no account was previously selected, prompt the user to choose
					setSummary( R.string.cI );
				}
				setEnabled( true );
			} else {
				// if no google accounts are found disable the google account
				// preference
				if( DefaultCalvaTorApplication.loggingEnabled ) {
					DefaultCalvaTorApplication.Log( 3, TAG, "no accounts found" );
				}

				// clear out previous values
				setEntries( new CharSequence[0] );
				setEntryValues( new CharSequence[0] );
				setEnabled( false );
				// notify the listener with an empty value
				changeListener.onPreferenceChange( this, "" );
			}
		}
	}
	private Preference.OnPreferenceChangeListener changeListener = new GoogleAccountSummaryListener( this );

}
