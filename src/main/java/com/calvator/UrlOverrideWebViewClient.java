package com.calvator;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient {
  final AbstractCalvaTor marks;

  /**
   * Constructor for the client that loads every URL in the WebView itself.
   * 
   * @param paramMarks
   *          The owning AbstractCalvaTor instance
   */
  UrlOverrideWebViewClient(AbstractCalvaTor paramMarks) {
    super();
    marks = paramMarks;
  }

  /**
   * Loading the URL here and returning true keeps every navigation inside this WebView.
   */
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
