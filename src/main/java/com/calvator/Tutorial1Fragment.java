/*
 * Inflates the first tutorial page and fills its two text views through ViewUtils.getText. It then
 * sets a cropped, faded copy of the background bitmap behind the image view.
 */
package com.calvator;

import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h.calvator.lib.R;
import com.h.calvator.util.ViewUtils;

/**
 * First tutorial page.
 */
public class Tutorial1Fragment extends Fragment {
    @Override
    public final View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        final View root = inflater.inflate( R.layout.tutorial1_fragment, container, false );
        final TextView textOne = (TextView) root.findViewById( R.id.tutorial1_text1 );
        textOne.setText( ViewUtils.getText( getActivity(), R.string.tutorial1_text1 ) );

        final TextView textTwo = (TextView) root.findViewById( R.id.tutorial1_text2 );
        textTwo.setText( ViewUtils.getText( getActivity(), R.string.tutorial1_text2 ) );

        // Cropped, faded background image
        final int shrinkDimens = ViewUtils.dpToPx( getActivity(), 110.0F );
        final ImageView chromeImage = (ImageView) root.findViewById( R.id.tutorial1_image );
        final Bitmap sourceBitmap = BitmapFactory.decodeResource( getResources(), R.drawable.tutorial1_background );
        // The copy is 110 dp smaller in each dimension; at 2 px per dp that is 220 px, so a
        // 600x500 source gives a 380x280 bitmap. The source must be larger than the inset on both
        // sides, because createBitmap needs positive sizes.
        final Bitmap shrunkBitmap =
                Bitmap.createBitmap( sourceBitmap.getWidth() - shrinkDimens, sourceBitmap.getHeight() - shrinkDimens,
                        Bitmap.Config.ARGB_8888 );
        // Matching density keeps the copy at the same scale as the decoded source.
        shrunkBitmap.setDensity( sourceBitmap.getDensity() );
        final Canvas canvas = new Canvas( shrunkBitmap );
        // Drawing at negative offsets shifts the source up and left, so its top and left bands are
        // cut off and its bottom-right part fills the new bitmap.
        canvas.drawBitmap( sourceBitmap, -shrinkDimens, -shrinkDimens, null );

        final BitmapDrawable bitmapDrawable = new BitmapDrawable( getResources(), shrunkBitmap );
        // Alpha 50 out of 255 draws the image at about a fifth of full opacity.
        bitmapDrawable.setAlpha( 50 );
        chromeImage.setBackgroundDrawable( bitmapDrawable );

        return root;
    }

}
