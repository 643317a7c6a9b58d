/*
 * Hosts the four-page tutorial: onCreate sets the layout and title, attaches a MyAdapter to the
 * ViewPager, wires the done button to TutorialCloseListener and records a page view. MyAdapter
 * maps positions 0 to 3 to the four tutorial fragments and their titles. FragmentPagerAdapter
 * calls getItem only when the fragment manager does not already hold that page.
 */
package com.calvator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.h.calvator.lib.R;

/**
 * Tutorial pager displays slide to explain usage and compatibility.
 */
public class TutorialActivity extends FragmentActivity {
    TutorialActivity.MyAdapter adapter;

    ViewPager pager;

    /**
     * Create the tutorial pager view.
     */
    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.tutorial_activity );
        setTitle( R.string.tutorial_title );

        // The adapter keeps this activity as its context for creating fragments and reading title
        // strings.
        this.adapter = new MyAdapter( this, getSupportFragmentManager() );

        this.pager = (ViewPager) findViewById( R.id.tutorial_pager );
        this.pager.setAdapter( this.adapter );

        final Button got = (Button) findViewById( R.id.tutorial_done_button );
        got.setOnClickListener( new TutorialCloseListener( this ) );

        // The page view is recorded on every onCreate, including when the activity is recreated.
        DefaultCalvaTorApplication.trackPageView( getString( R.string.tutorial_page_name ) );
    }

    /**
     * Adpater to page Tutorial fragments.
     */
    public static class MyAdapter extends FragmentPagerAdapter {
        private Context context;

        public MyAdapter( final Context context, final FragmentManager fm ) {
            super( fm );

            this.context = context;
        }

        @Override
        public final int getCount() {
            // Fixed at 4; this must match the cases in getItem and getPageTitle, since any other
            // position yields null.
            return 4;
        }

        @Override
        public final Fragment getItem( final int position ) {
            // Fragment.instantiate builds each page by class name through its no-argument
            // constructor, with no arguments bundle.
            Fragment fragment = null;
            switch ( position ) {
                case 0: {
                    fragment = Fragment.instantiate( this.context, Tutorial1Fragment.class.getName() );
                    break;
                }

                case 1: {
                    fragment = Fragment.instantiate( this.context, Tutorial2Fragment.class.getName() );
                    break;
                }

                case 2: {
                    fragment = Fragment.instantiate( this.context, Tutorial3Fragment.class.getName() );
                    break;
                }

                case 3: {
                    fragment = Fragment.instantiate( this.context, Tutorial4Fragment.class.getName() );
                    break;
                }

                // Positions outside 0 to 3 return null.
                default: {
                }
            }

            return fragment;
        }

        @Override
        public final CharSequence getPageTitle( final int position ) {
            // Example: position 2 returns the tutorial_page_title3 string, and an out-of-range
            // position returns null.
            String idx = null;
            switch ( position ) {
                case 0: {
                    idx = this.context.getString( R.string.tutorial_page_title1 );
                    break;
                }

                case 1: {
                    idx = this.context.getString( R.string.tutorial_page_title2 );
                    break;
                }

                case 2: {
                    idx = this.context.getString( R.string.tutorial_page_title3 );
                    break;
                }

                case 3: {
                    idx = this.context.getString( R.string.tutorial_page_title4 );
                    break;
                }

                default: {
                }
            }
            return idx;
        }

    }

}
