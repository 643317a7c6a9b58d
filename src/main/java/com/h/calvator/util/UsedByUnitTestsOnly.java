package com.h.calvator.util;

/**
 * Use this for methods, fields/constants
 * implemented only for accessing from unit tests 
 */
public @interface UsedByUnitTestsOnly {

}
