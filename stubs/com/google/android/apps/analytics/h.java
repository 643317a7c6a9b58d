// Stands in for the analytics SDK's GoogleAnalyticsTracker (com.google.android.apps.analytics.h):
// it takes the calls and sends nothing; analytics are not rebuilt.
package com.google.android.apps.analytics;

import android.content.Context;

public class h {
  private static final h instance = new h();

  // getInstance
  public static h a() {
    return instance;
  }

  // setProductVersion
  public void a(String product, String version) {
  }

  // startNewSession
  public void a(String accountId, Context context) {
  }

  // setCustomVar
  public boolean a(int index, String name, String value, int scope) {
    return true;
  }

  // trackEvent
  public void a(String category, String action, String label, int value) {
  }

  // trackPageView
  public void a(String page) {
  }

  // stopSession
  public void d() {
  }
}
