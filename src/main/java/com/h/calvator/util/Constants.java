package com.h.calvator.util;

/**
 * Constants shared by the logging and the sync code.
 */
public final class Constants {

  /** Line end written after each log line. */
  public static final String NEWLINE = "\n";

  /** Where clause that matches every row; with it, a delete returns the number of rows removed. */
  public static final String ALL_ROWS = "1";

  private Constants() {
  }
}
