/*
 * Runs marks.reloadFolder for RestoreStateRunnable, which posts it to the UI thread.
 */
package com.h.calvator.lite;

final class RefreshRunnable implements Runnable {
  final RestoreStateRunnable outer;

  RefreshRunnable(RestoreStateRunnable outer) {
    this.outer = outer;
  }

  @Override
  public final void run() {
    outer.marks.reloadFolder();
  }
}
