/*
 * Abstract FragmentActivity base that adds no members of its own.
 */
package com.calvator;

import android.support.v4.app.FragmentActivity;

public abstract class HPCalvaTor extends FragmentActivity {
}
