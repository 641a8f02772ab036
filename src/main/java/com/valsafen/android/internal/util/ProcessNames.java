package com.valsafen.android.internal.util;

import android.app.Application;

import com.valsafen.android.internal.annotation.MaybeNull;
import androidx.annotation.Nullable;
import androidx.annotation.Keep;

/**
 * Util associated with Process Names.
 */
@Keep
public class ProcessNames {

    @Nullable
    private static String processName;
    /**
     * counter is not read or written anywhere in this class.
     */
    private static int counter = 0;

    private ProcessNames() {
    }

    /**
     * Returns the current process name, caching it after the first lookup.
     */
    @Keep
    @MaybeNull
    public static String getProcessName() {
        // The cache is static and unsynchronized, so concurrent first calls may each do the
        // lookup; a null result is not cached and is looked up again next time.
        if (processName == null) {
            processName = Application.getProcessName();
        }
        return processName;
    }

}
