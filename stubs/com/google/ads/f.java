// Stands in for the ads SDK's AdSize (com.google.ads.f): a width and height in dp.
package com.google.ads;

public class f {
  final int width;
  final int height;

  public f(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
