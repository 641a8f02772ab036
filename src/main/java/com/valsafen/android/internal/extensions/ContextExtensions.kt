package com.valsafen.android.internal.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.valsafen.android.internal.e70.a
import java.text.NumberFormat
import java.util.Locale

/** Shows [message] as a toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/** Shows [message] in a snackbar over the activity's content view. */
fun Activity.showMessage(message: String) {
    val content = findViewById<View>(android.R.id.content) ?: window.decorView
    Snackbar.make(content, message, Snackbar.LENGTH_LONG).show()
}

/** The color the theme attribute [attr] resolves to. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** The color the theme attribute [attr] resolves to. */
@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

/** The color the theme attribute [attr] resolves to. */
@ColorInt
fun Context.getAttrColor(@AttrRes attr: Int): Int = getColorFromAttr(attr)

/** The color resource [colorRes] resolved against the theme of [context]. */
@ColorInt
fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/** [dp] converted to whole pixels for this context's display, rounded to the nearest pixel. */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** [dp] converted to whole pixels for this context's display, rounded to the nearest pixel. */
fun Context.dpToPx(dp: Float): Int = dp2px(dp)

/** [count] with the grouping of the context's locale, for example "1,234". */
fun formatCount(count: Int, context: Context?): String {
    val locale = context?.resources?.configuration?.locales?.takeIf { !it.isEmpty }?.get(0)
        ?: Locale.getDefault()
    return NumberFormat.getIntegerInstance(locale).format(count)
}

/** Whether the activity should explain why it asks for [permission] before asking again. */
fun Activity.shouldShowPermissionRationale(permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

/** Whether the activity can enter picture-in-picture on this device. */
fun Activity.isPictureInPictureSupported(): Boolean = a.e(this)

/** Rebuilds the activity's options menu so it reflects the current state. */
fun refreshActivity(activity: Activity) {
    activity.invalidateOptionsMenu()
}

/** The string extra [key]; fails when the intent lacks it. */
fun Intent.getString(key: String): String =
    requireNotNull(getStringExtra(key)) { "Missing string extra '$key'" }
