/*
 * An empty class with no fields, methods or behavior.
 */
package com.h.calvator.util.impl;

public class AuthMethodChromeLogin {
}
