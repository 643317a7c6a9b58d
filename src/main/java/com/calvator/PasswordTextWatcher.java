/*
 * Keeps the submit button in step with the password field. On every text change, an empty field
 * disables the button and shows the empty-password error, and any other length enables it and
 * clears the error. Only onTextChanged does any work.
 */
package com.calvator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.h.calvator.lib.R;

final class PasswordTextWatcher implements TextWatcher {
  final PasswordRequestActivity activity;
  private final Button button;
  private final EditText passwordField;

  PasswordTextWatcher(PasswordRequestActivity paramActivity, Button paramButton,
      EditText paramPasswordField) {
    super();
    activity = paramActivity;
    button = paramButton;
    passwordField = paramPasswordField;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s.length() == 0) {
      button.setEnabled(false);
      try {
        // A failure while setting the error is swallowed; the button has already been disabled.
        passwordField.setError(activity.getString(R.string.password_empty_error));
      } catch (Exception ignore) {
      }
    } else {
      button.setEnabled(true);
      passwordField.setError(null);
    }
  }

  @Override
  public final void afterTextChanged(Editable s) {
  }
}
