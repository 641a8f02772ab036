package com.valsafen.android.internal.e70

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

/** Picture-in-picture support checks. */
object a {

    /** Whether [activity] can enter picture-in-picture: Android 8.0 or later and a device that offers it. */
    @JvmStatic
    fun e(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
}
