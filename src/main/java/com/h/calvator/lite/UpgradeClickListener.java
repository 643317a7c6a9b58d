/*
 * Dialog button handler that opens the SettingsUpgrade activity from marks with an explicit
 * Intent; the dialog and button arguments are not used.
 */
package com.h.calvator.lite;

import android.content.DialogInterface;
import android.content.Intent;

import com.h.calvator.lite.settings.SettingsUpgrade;

final class UpgradeClickListener implements DialogInterface.OnClickListener {
  final CalvaTor marks;

  UpgradeClickListener(CalvaTor marks) {
    this.marks = marks;
  }

  @Override
  public final void onClick(final DialogInterface arg0, final int arg1) {
    final Intent upgade = new Intent(marks, SettingsUpgrade.class);
    marks.startActivity(upgade);
  }
}
