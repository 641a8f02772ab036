/*
 * Reports whether the running platform is at or above a given API level, with one static method
 * per level and no shared state. Methods for levels 11 through 28 return true without reading
 * anything. Those for 29 through 33 compare Build.VERSION.SDK_INT against their own number. The
 * two codename methods form a chain: each one requires the check before it and then makes one
 * ApiFeatures call, so either returns true only when every earlier link does.
 */
package com.valsafen.android.internal.util;

import android.os.Build;

import com.valsafen.android.internal.annotation.RequiresApi;
import com.valsafen.android.internal.compat.ApiFeatures;
import androidx.annotation.Keep;

/**
 * Contains utility methods for checking the Android API level at runtime.
 */
@Keep
public final class ApiLevels {

    private ApiLevels() {
    }

    // Checks up to API level 28 always report true.
    @Keep
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static boolean isApi11() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    public static boolean isApi12() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean isApi14() {
        return true;
    }


    @Keep
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public static boolean isApi15() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isApi16() {
        return true;
    }


    @Keep
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isApi17() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isApi18() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isApi19() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    public static boolean isApi20() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isApi21() {
        return true;
    }

    @Keep
    @RequiresApi(api = 22)
    public static boolean isApi22() {

        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isApi23() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static boolean isApi24() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean isApi26() {
        return true;
    }

    @Keep
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static boolean isApi28() {
        return true;
    }

    @Keep
    @RequiresApi(api = 29)
    public static boolean isApi29() {
        // Evaluated at runtime on every call: a device reporting SDK_INT 28 gets false here, and
        // 29 or higher gets true; the methods for 30 through 33 follow the same pattern with their
        // own number.
        return android.os.Build.VERSION.SDK_INT >= 29;
    }

    @Keep
    @RequiresApi(api = 30)
    public static boolean isApi30() {
        return android.os.Build.VERSION.SDK_INT >= 30;
    }

    @Keep
    @RequiresApi(api = 31)
    public static boolean isApi31() {
        return android.os.Build.VERSION.SDK_INT >= 31;
    }

    @Keep
    @RequiresApi(api = 32)
    public static boolean isApi32() {
        return android.os.Build.VERSION.SDK_INT >= 32;
    }

    @Keep
    @RequiresApi(api = 33)
    public static boolean isApi33() {
        return android.os.Build.VERSION.SDK_INT >= 33;
    }

    @Keep
    @RequiresApi(api = 33, codename = "UpsideDownCake")
    public static boolean isUpsideDownCake() {
        // The && short-circuits, so on a device below level 33 ApiFeatures.isAtLeastUpsideDownCake
        // is never called.
        return isApi33() && ApiFeatures.isAtLeastUpsideDownCake();
    }

    @Keep
    @RequiresApi(api = 34, codename = "VanillaIceCream")
    public static boolean isVanillaIceCream() {
        // Because it starts from isUpsideDownCake, the only SDK_INT comparison on this path is the
        // one against 33; the rest depends on both ApiFeatures checks passing.
        return isUpsideDownCake() && ApiFeatures.isAtLeastVanillaIceCream();
    }
}
