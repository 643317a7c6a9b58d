package com.calvator;

import android.os.Bundle;

/**
 * An interface describing a generic method for extracting data from a row of the list.
 */
public interface IGenericListAdapter {

  /**
   * The returned Bundle holds one row's fields under string keys. Context menus read "keyType"
   * from it to choose a handler.
   */
  Bundle getRow(int position);
}
