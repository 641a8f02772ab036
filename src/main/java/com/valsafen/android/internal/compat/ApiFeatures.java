/*
 * Reports whether the running device's platform API level is at least 34 or at least 35, via
 * Build.VERSION.SDK_INT.
 */
package com.valsafen.android.internal.compat;

import android.os.Build;

/** Platform release checks by API level. */
public final class ApiFeatures {
    private ApiFeatures() {
    }

    public static boolean isAtLeastUpsideDownCake() {
        return Build.VERSION.SDK_INT >= 34;
    }

    public static boolean isAtLeastVanillaIceCream() {
        return Build.VERSION.SDK_INT >= 35;
    }
}
