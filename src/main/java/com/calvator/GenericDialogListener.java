/*
 * Callback base for dialogs whose two methods do nothing unless overridden.
 */
package com.calvator;

public abstract class GenericDialogListener {

  public void onConfirm() {
    // NOOP
  }

  public void onCancel() {
    // NOOP
  }
}
