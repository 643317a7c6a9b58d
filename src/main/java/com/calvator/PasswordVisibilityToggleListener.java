/*
 * Toggles the show-password checkbox and switches the password field between plain text and masked
 * password input to match.
 */
package com.calvator;

import android.text.InputType;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

final class PasswordVisibilityToggleListener implements View.OnClickListener {
  final PasswordRequestActivity activity;
  private final CheckedTextView checkBox;
  private final EditText passwordField;

  PasswordVisibilityToggleListener(PasswordRequestActivity paramActivity,
      CheckedTextView paramCheckBox, EditText paramPasswordField) {
    super();
    activity = paramActivity;
    checkBox = paramCheckBox;
    passwordField = paramPasswordField;
  }

  @Override
  public final void onClick(View view) {
    // The toggle comes first so isChecked reads the new state: checked shows the text, unchecked
    // adds TYPE_TEXT_VARIATION_PASSWORD to mask it.
    checkBox.toggle();
    if (checkBox.isChecked()) {
      passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
    } else
      passwordField.setInputType(InputType.TYPE_CLASS_TEXT
          | InputType.TYPE_TEXT_VARIATION_PASSWORD);
  }
}
