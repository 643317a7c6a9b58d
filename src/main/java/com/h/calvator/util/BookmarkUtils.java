package com.h.calvator.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.h.calvator.lib.R;

/**
 * The bookmark dialogs of the row context menu: details, and the home-screen shortcut.
 */
public final class BookmarkUtils {

  private BookmarkUtils() {
  }

  /**
   * Shows the bookmark's name and URL, with its favicon when it has one.
   */
  public static void showBookmarkDialog(final Activity activity, final String url,
      final String name, final byte[] favicon, final int titleRes) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
        .setInverseBackgroundForced(Utilities.readThemeFlag(activity))
        .setTitle(titleRes)
        .setMessage(name + "\n\n" + url)
        .setPositiveButton(R.string.ok, null);
    if (favicon != null && favicon.length > 0) {
      builder.setIcon(new BitmapDrawable(activity.getResources(),
          BitmapFactory.decodeByteArray(favicon, 0, favicon.length)));
    } else {
      builder.setIcon(R.drawable.bookmark_icon);
    }
    builder.show();
  }

  /**
   * Asks, then adds (or with remove, removes) a home-screen shortcut that opens the URL.
   */
  public static void showBookmarkOption(final Activity activity, final String url,
      final boolean remove, final int labelRes) {
    new AlertDialog.Builder(activity)
        .setInverseBackgroundForced(Utilities.readThemeFlag(activity))
        .setTitle(labelRes)
        .setMessage(url)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            final Intent shortcut = new Intent(remove
                ? "com.android.launcher.action.UNINSTALL_SHORTCUT"
                : "com.android.launcher.action.INSTALL_SHORTCUT");
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, url);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, R.drawable.bookmark_icon));
            activity.sendBroadcast(shortcut);
          }
        })
        .setNegativeButton(R.string.cancel, null)
        .show();
  }
}
