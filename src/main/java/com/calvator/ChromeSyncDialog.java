/*
 * An empty class with no fields or methods.
 */
package com.calvator;

public class ChromeSyncDialog {
}
