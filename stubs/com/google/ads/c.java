// Stands in for the ads SDK's AdRequest (com.google.ads.c): it only keeps what the app puts in;
// no request is ever sent.
package com.google.ads;

import java.util.Map;
import java.util.Set;

public class c {
  // TEST_EMULATOR
  public static final String a = "TEST_EMULATOR";

  Map extras;
  Set keywords;
  String testDevice;

  // setExtras
  public void a(Map extras) {
    this.extras = extras;
  }

  // setKeywords
  public void a(Set keywords) {
    this.keywords = keywords;
  }

  // addTestDevice
  public void b(String device) {
    testDevice = device;
  }
}
