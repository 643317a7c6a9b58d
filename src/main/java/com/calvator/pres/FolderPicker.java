/*
 * Declares a class that has no fields or methods.
 */
package com.calvator.pres;

public class FolderPicker {}
