/*
 * Exposes three string resource ids as shared public constants.
 */
package com.calvator;

import com.h.calvator.lib.R;

public class SyncStringIds {

    public static final int
            firstStringId=R.string.fB,
            secondStringId=R.string.fD,
            logMessageId=R.string.er;


}
