/*
 * Inflates the fourth tutorial page and fills its three text views with strings loaded through
 * ViewUtils.getText, using the hosting activity.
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
import com.h.calvator.util.ViewUtils;

/**
 * Fourth tutorial page.
 */
public class Tutorial4Fragment extends Fragment {
    @Override
    public final View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        final View root = inflater.inflate( R.layout.tutorial4_fragment, container, false );
        // onCreateView runs only while the fragment is attached, so the activity is available to
        // load the texts.
        final FragmentActivity activity = getActivity();

        ((TextView) root.findViewById( R.id.tutorial4_text1 )).setText( ViewUtils.getText( activity, R.string.tutorial4_text1 ) );

        ((TextView) root.findViewById( R.id.tutorial4_text2 )).setText( ViewUtils.getText( activity, R.string.tutorial4_text2 ) );

        ((TextView) root.findViewById( R.id.tutorial4_text3 )).setText( ViewUtils.getText( activity, R.string.tutorial4_text3 ) );

        return root;
    }

}
