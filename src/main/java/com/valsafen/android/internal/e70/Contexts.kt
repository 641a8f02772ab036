package com.valsafen.android.internal.e70

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import timber.log.Timber

/** The activity this context belongs to, unwrapping context wrappers; null outside an activity. */
fun Context.I(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/** [dp] converted to whole pixels for this context's display, rounded to the nearest pixel. */
fun Context.y(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** The color resource [colorRes] resolved against this context's theme. */
@ColorInt
fun Context.J(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The drawable resource [drawableRes] resolved against this context's theme. */
fun Context.N(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/** Whether every one of [permissions] is granted. */
fun Context.S(permissions: List<String>): Boolean = permissions.all { c1.T(this, it) }

/** Whether the activity should explain why it asks for [permission] before asking again. */
fun Activity.a(permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

/**
 * Opens [url] outside the app, in whichever app handles it (usually the browser). Nothing happens,
 * apart from a log line, when no app can open it.
 */
fun a(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (context.I() == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No activity can open %s", url)
    }
}
