/*
 * Builds the third tutorial page. It hides a warning block when isTablet returns true and fills it
 * with the warning text otherwise, then fills four text views through ViewUtils.getText.
 */
package com.calvator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.h.calvator.util.IPlatformUtils;
import com.h.calvator.util.PlatformUtils;
import com.h.calvator.util.ViewUtils;

/**
 * Third tutorial page.
 */
public class Tutorial3Fragment extends Fragment {
    @Override
    public final View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        final View root = inflater.inflate( R.layout.tutorial3_fragment, container, false );
        final FragmentActivity activity = getActivity();
        final IPlatformUtils platformUtils = PlatformUtils.createPlatformUtils();

        final TextView onyTextWarning = (TextView) root.findViewById( R.id.tutorial3_warning_text );
        // GONE removes the warning text and both warning parts from the layout, so they take no
        // space; the warning string is not loaded in this case.
        if ( platformUtils.isTablet() ) {
            onyTextWarning.setVisibility( View.GONE );
            root.findViewById( R.id.tutorial3_warning_part1 ).setVisibility( View.GONE );
            root.findViewById( R.id.tutorial3_warning_part2 ).setVisibility( View.GONE );
        } else {
            // Only the text is set here; the two warning part views keep their layout defaults.
            onyTextWarning.setText( ViewUtils.getText( activity, R.string.tutorial3_warning ) );
        }

        ((TextView) root.findViewById( R.id.tutorial3_text1 )).setText( ViewUtils.getText( activity, R.string.tutorial3_text1 ) );

        ((TextView) root.findViewById( R.id.tutorial3_text2 )).setText( ViewUtils.getText( activity, R.string.tutorial3_text2 ) );

        ((TextView) root.findViewById( R.id.tutorial3_text3 )).setText( ViewUtils.getText( activity, R.string.tutorial3_text3 ) );

        ((TextView) root.findViewById( R.id.tutorial3_text4 )).setText( ViewUtils.getText( activity, R.string.tutorial3_text4 ) );

        return root;
    }

}
