package com.calvator.pres;

/**
 * android layout utilities
 */
public class LayoutUtils {

}
