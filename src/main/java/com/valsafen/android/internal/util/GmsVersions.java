/*
 * Holds named version-code thresholds as compile-time int constants, each named after its own
 * value, plus one comparison helper that uses its own literal cutoff rather than any of these
 * constants.
 */
package com.valsafen.android.internal.util;

import androidx.annotation.Keep;

/**
 * Contains version code constants.
 */
@Keep
public final class GmsVersions {

    //@formatter:off
    @Keep public static final int VERSION_4100000 = 4100000;
    @Keep public static final int VERSION_4300000 = 4300000;
    @Keep public static final int VERSION_4400000 = 4400000;
    @Keep public static final int VERSION_5000000 = 5000000;
    @Keep public static final int VERSION_6000000 = 6000000;
    @Keep public static final int VERSION_7000000 = 7000000;
    @Keep public static final int VERSION_7200000 = 7200000;
    @Keep public static final int VERSION_7500000 = 7500000;
    @Keep public static final int VERSION_7800000 = 7800000;
    @Keep public static final int VERSION_8000000 = 8000000;
    //@formatter:on

    private GmsVersions() {
    }

    /**
     * Returns whether the provided version code is greater than or equal to 3200000.
     */
    @Keep
    public static boolean isAtLeastVersion(int versionCode) {
        // Inclusive test: 3199999 gives false, 3200000 gives true, and every named constant above
        // is past the cutoff.
        return versionCode >= 3200000;
    }
}
