/*
 * Checked exception with no fields or constructors beyond the defaults.
 */
package com.h.calvator.util;

public class ValidationException extends Exception {

}
