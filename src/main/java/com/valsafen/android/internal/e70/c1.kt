package com.valsafen.android.internal.e70

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Static entry points to the UI helpers, for Java callers and for Kotlin code that calls them
 * through the class name.
 */
object c1 {

    /** Shows [message] as an error to the user. */
    @JvmStatic
    fun B0(context: Context, message: String) = context.B0(message)

    /** Shows the string [messageRes] as a toast for [duration] (a Toast length). */
    @JvmStatic
    fun y0(context: Context, @StringRes messageRes: Int, duration: Int) = context.y0(messageRes, duration)

    /** The layout inflater of the view's context. */
    @JvmStatic
    fun P(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** A state list holding the one [color]. */
    @JvmStatic
    fun I0(@ColorInt color: Int): ColorStateList = ColorStateList.valueOf(color)

    /** Whether the app may post notifications; below Android 13 no runtime grant is needed. */
    @JvmStatic
    fun w(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            T(context, Manifest.permission.POST_NOTIFICATIONS)

    /** Whether [permission] is granted to the app. */
    @JvmStatic
    fun T(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** [dp] converted to whole pixels for the view's display, rounded to the nearest pixel. */
    @JvmStatic
    fun z(view: View, dp: Float): Int = (dp * view.resources.displayMetrics.density + 0.5f).toInt()
}
