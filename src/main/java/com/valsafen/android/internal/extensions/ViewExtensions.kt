package com.valsafen.android.internal.extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar

private const val TEXT_FADE_DURATION_MS = 150L

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/** Shows the soft keyboard for this view. */
fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Shows [message] in a snackbar anchored to this view. */
fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

/** Fills the button (or any view with a background) with [color]. */
fun View.applyButtonColor(@ColorInt color: Int) {
    backgroundTintList = color.toColorStateList()
}

/** Fades the current text out and [text] in. */
fun TextView.setTextAnimated(text: CharSequence) {
    animate().cancel()
    animate().alpha(0f).setDuration(TEXT_FADE_DURATION_MS).withEndAction {
        this.text = text
        animate().alpha(1f).setDuration(TEXT_FADE_DURATION_MS).start()
    }.start()
}

/** Shows the string [textRes], or hides the view (GONE) when it is null or 0. */
fun TextView.setTextOrHide(@StringRes textRes: Int?) {
    if (textRes == null || textRes == 0) {
        visibility = View.GONE
    } else {
        setText(textRes)
        visibility = View.VISIBLE
    }
}

/** Calls [onChanged] with the text after every edit; returns the added watcher. */
fun TextView.onTextChanged(onChanged: (CharSequence) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) = onChanged(s)
    }
    addTextChangedListener(watcher)
    return watcher
}

/** Whether the list can still scroll towards its first row. */
fun RecyclerView.canScrollUp(): Boolean = canScrollVertically(-1)

/** The layout inflater of the group's context. */
val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** The layout inflater of the group's context. */
fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)

/** The layout inflater of the group's context. */
fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

/** The context of the holder's item view. */
val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
