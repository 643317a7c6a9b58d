package com.h.calvator.util;

import android.content.Context;
import android.text.Html;

/**
 * Helpers for building views from resources.
 */
public final class ViewUtils {

  private ViewUtils() {
  }

  /**
   * The string resource rendered as HTML, so its markup (bold, links, line breaks) shows styled.
   */
  public static CharSequence getText(final Context context, final int resId) {
    return Html.fromHtml(context.getString(resId));
  }

  /**
   * Density-independent pixels to pixels, rounded to the nearest pixel.
   */
  public static int dpToPx(final Context context, final float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
