package com.valsafen.android.internal.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** The activity's content view, the parent that snackbars are shown on. */
fun Activity.rootView(): View = requireViewById(android.R.id.content)

fun View.makeSnackbar(@StringRes text: Int, duration: Int): Snackbar = Snackbar.make(this, text, duration)

/** Colours the snackbar's background. */
fun Snackbar.applySnackbarColor(@ColorInt color: Int): Snackbar = apply {
    view.backgroundTintList = ColorStateList.valueOf(color)
}
