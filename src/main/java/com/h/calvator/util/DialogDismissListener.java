/*
 * Closes the dialog that reported a button click; the stored hash is kept but not read during the
 * click.
 */
package com.h.calvator.util;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final PasswordHash passwordHash;

    DialogDismissListener(PasswordHash hash) {
        this.passwordHash = hash;
    }

    @Override
    public final void onClick(DialogInterface incomingDialog, int which) {
        try {
            // Any exception from dismiss is swallowed, so a click never throws out of this
            // listener.
            incomingDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
