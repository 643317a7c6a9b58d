package com.calvator;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.h.calvator.util.CalvaTorSharedPreferences;

final class OAuth2WebViewClient extends WebViewClient {
  final OAuth2Dialog dialog;
  /**
   * Set once the redirect is seen, so later onPageStarted calls for a redirect URL are not
   * processed again.
   */
  private boolean handled = false;

  OAuth2WebViewClient(OAuth2Dialog dialog) {
    this.dialog = dialog;
  }

  OAuth2WebViewClient(OAuth2Dialog dialog, byte b) {
    this(dialog);
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode,
      String description, String failingUrl) {
    if (DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, OAuth2Dialog.TAG, "onReceivedError->"
          + errorCode + ", " + description + ", URL: " + failingUrl);
    super.onReceivedError(view, errorCode, description, failingUrl);
    // Errors for the redirect URL are left alone because onPageStarted reacts to it; a null URL
    // counts as a real failure.
    if ((failingUrl == null) || !failingUrl.startsWith("http://localhost/?")) {
      dialog.listener.onCancel();
      try {
        dialog.dismiss();
      } catch (Exception ignore) {
      }
    }
  }

  @Override
  public final void onPageStarted(WebView view, final String url, Bitmap favIcon) {
    if (DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, OAuth2Dialog.TAG,
          "onPageStarted->Webview loading URL: " + url);
    super.onPageStarted(view, url, favIcon);
    try {
      dialog.progressDialog.show();
    } catch (Exception ignore) {
    }
    // The progress dialog is shown for every page, but only the first redirect is handled.
    if (!handled && url.startsWith("http://localhost/?")) {
      handled = true;
      view.stopLoading();
      if (url.contains("?error=")) {
        // authorization failed
        dialog.listener.onCancel();
        dialog.dismiss();
      }
      if (url.contains("?code=")) {
        String code = Uri.parse(url).getQueryParameter("code");
        // stop the progress dialog now
        try {
          if ((null != dialog.progressDialog) && dialog.progressDialog.isShowing())
            dialog.progressDialog.dismiss();
        } catch (Exception e) {
          if (DefaultCalvaTorApplication.loggingEnabled)
            DefaultCalvaTorApplication.Log(Log.WARN, OAuth2Dialog.TAG,
                "wtf exception onPageFinished! " + e.toString());
        }
        // The code is saved under oauth2authcode, in preferences named by OAuth2Dialog.TAG, before
        // onConfirm runs, so the listener can read it.
        new CalvaTorSharedPreferences(dialog.context, OAuth2Dialog.TAG).put("oauth2authcode",
            code);
        dialog.listener.onConfirm();
        dialog.dismiss();
      }
    }
  }

  @Override
  public final void onPageFinished(WebView view, final String url) {
    if (DefaultCalvaTorApplication.loggingEnabled)
      DefaultCalvaTorApplication.Log(Log.DEBUG, OAuth2Dialog.TAG,
          "onPageFinished->Webview URL: " + url);
    super.onPageFinished(view, url);
    try {
      if ((null != dialog.progressDialog) && dialog.progressDialog.isShowing())
        dialog.progressDialog.dismiss();
    } catch (Exception e) {
      if (DefaultCalvaTorApplication.loggingEnabled)
        DefaultCalvaTorApplication.Log(Log.WARN, OAuth2Dialog.TAG,
            "wtf exception onPageFinished! " + e.toString());
    }
    final String title = dialog.webView.getTitle();
    if ((null != title) && (title.length() > 0)) {
      if (DefaultCalvaTorApplication.loggingEnabled)
        DefaultCalvaTorApplication.Log(Log.DEBUG, OAuth2Dialog.TAG, title);
      // A page titled Moved Temporarily is loaded again at the same URL instead of having that
      // title shown.
      if (title.equals("Moved Temporarily"))
        dialog.webView.loadUrl(url);
      else
        dialog.titleView.setText(title);
    }
  }
}
