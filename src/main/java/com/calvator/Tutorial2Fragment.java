/*
 * Builds the second tutorial page: it reports the Google account situation, picks a platform text
 * and image for the device, and sets the version text. Account lookup runs only when the account
 * manager auth method reports itself available, and any exception there falls back to the
 * no-account message. The platform choice depends on isHoneycombOrNewer, the SDK level and the
 * screen width in dp.
 */
package com.calvator;

import android.os.Bundle;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.h.calvator.util.IPlatformUtils;
import com.h.calvator.util.PlatformUtils;
import com.h.calvator.util.ViewUtils;
import com.h.calvator.util.impl.AuthMethodGoogleAccountManager;

/**
 * Second tutorial page, showing account and platform information.
 */
public class Tutorial2Fragment extends Fragment {
    @Override
    public final View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        final View root = inflater.inflate( R.layout.tutorial2_fragment, container, false );

        final FragmentActivity owner = getActivity();
        final IPlatformUtils platformUtils = PlatformUtils.createPlatformUtils();
        try {
            // Both flags start false, so an unavailable auth method counts as having no account.
            boolean hasAuth = false;
            boolean multiAcc = false;
            // Count the Google accounts if the account manager auth method is available
            if ( new AuthMethodGoogleAccountManager().isAvailable( owner ) ) {
                // Only accounts of type "com.google" are counted.
                final Account[] accounts = AccountManager.get( owner ).getAccountsByType( "com.google" );
                // Zero accounts leave hasAuth false, exactly one sets only hasAuth, and two or
                // more set both flags.
                if ( accounts.length != 0 ) {
                    hasAuth = true;
                    if ( accounts.length != 1 ) {
                        multiAcc = true;
                    }
                }
            }

            final TextView noAuth = (TextView) root.findViewById( R.id.tutorial2_account_text );

            // Three outcomes: several accounts show the multiple-accounts text, one account hides
            // the text and its whole row, and none shows the no-account text.
            if ( hasAuth ) {
                if ( multiAcc ) {
                    noAuth.setText( ViewUtils.getText( owner, R.string.tutorial2_multiple_accounts ) );
                } else {
                    noAuth.setVisibility( View.GONE );
                    root.findViewById( R.id.tutorial2_account_row ).setVisibility( View.GONE );
                }
            } else {
                noAuth.setText( ViewUtils.getText( owner, R.string.tutorial2_no_account ) );
            }

        } catch ( final Exception e ) {
            ((TextView) root.findViewById( R.id.tutorial2_account_text )).setText( ViewUtils.getText( owner, R.string.tutorial2_no_account ) );
        }

        final TextView osText = (TextView) root.findViewById( R.id.tutorial2_platform_text );

        ImageView droidImage;
        // Cases: when isHoneycombOrNewer is false, the pre-froyo pair is used; below Ice Cream
        // Sandwich, the default pair; from Ice Cream Sandwich on, the default pair if wider than
        // 500 dp and the ics pair otherwise. For example, a 360 dp phone gets ics and a 600 dp
        // tablet gets default.
        if ( platformUtils.isHoneycombOrNewer() ) {
            if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
                osText.setText( ViewUtils.getText( owner, R.string.tutorial2_platform_default ) );
                droidImage = (ImageView) root.findViewById( R.id.tutorial2_platform_image );
                droidImage.setImageResource( R.drawable.tutorial_platform_default );
            } else if ( platformUtils.getScreenWidthDp( owner ) > 500 ) {
                osText.setText( ViewUtils.getText( owner, R.string.tutorial2_platform_default ) );
                droidImage = (ImageView) root.findViewById( R.id.tutorial2_platform_image );
                droidImage.setImageResource( R.drawable.tutorial_platform_default );
            } else {
                osText.setText( ViewUtils.getText( owner, R.string.tutorial2_platform_ics ) );

                droidImage = (ImageView) root.findViewById( R.id.tutorial2_platform_image );
                droidImage.setImageResource( R.drawable.tutorial_platform_ics );
            }
        } else {
            osText.setText( ViewUtils.getText( owner, R.string.tutorial2_platform_pre_froyo ) );

            droidImage = (ImageView) root.findViewById( R.id.tutorial2_platform_image );
            droidImage.setImageResource( R.drawable.tutorial_platform_pre_froyo );
        }

        // The version text is set the same way whichever branch ran above.
        final TextView versionText = (TextView) root.findViewById( R.id.tutorial2_version_text );
        versionText.setText( ViewUtils.getText( owner, R.string.tutorial2_version_text ) );

        return root;
    }

}
