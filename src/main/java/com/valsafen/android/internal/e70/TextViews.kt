package com.valsafen.android.internal.e70

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Shows [text], or hides the view (GONE) when it is null or blank. */
fun TextView.i(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}

/** Shows [html] as formatted text with its links, or hides the view (GONE) when it is blank. */
fun TextView.v0(html: CharSequence?) {
    text = HtmlCompat.fromHtml(html?.toString().orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    visibility = if (html.isNullOrBlank()) View.GONE else View.VISIBLE
}

/** Keeps the current text color and uses [pressedColor] while the view is pressed. */
fun TextView.g(@ColorInt pressedColor: Int) {
    setTextColor(
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(pressedColor, textColors.defaultColor),
        )
    )
}

/** Sets the text color and the tint of the compound drawables from color resources. */
fun TextView.s0(@ColorRes textColorRes: Int, @ColorRes iconTintRes: Int) {
    setTextColor(context.J(textColorRes))
    TextViewCompat.setCompoundDrawableTintList(this, context.J(iconTintRes).I0())
}

/** Replaces the text with [text] when it differs and puts the cursor at its end. */
fun EditText.h(text: CharSequence?) {
    val newText = text?.toString().orEmpty()
    if (this.text.toString() == newText) return
    setText(newText)
    setSelection(newText.length)
}

/** Calls [onChanged] with the new text after every edit; returns the added watcher. */
fun EditText.j(onChanged: (String) -> Unit): TextWatcher {
    val watcher = object : j0() {
        override fun afterTextChanged(s: Editable) {
            onChanged(s.toString())
        }
    }
    addTextChangedListener(watcher)
    return watcher
}

/** Focuses the field and shows the soft keyboard for it. */
fun EditText.w0() {
    requestFocus()
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Runs [block] on the field with [watcher] detached, so changes made there are not reported. */
inline fun <T : EditText> T.applyWithoutTextWatcher(watcher: TextWatcher, block: T.() -> Unit) {
    removeTextChangedListener(watcher)
    try {
        block()
    } finally {
        addTextChangedListener(watcher)
    }
}

/** Links the tabs to [viewPager], letting [configure] set up the tab of each page. */
fun TabLayout.r(
    viewPager: ViewPager2,
    configure: (TabLayout.Tab, Int) -> Unit,
): TabLayoutMediator =
    TabLayoutMediator(this, viewPager) { tab, position -> configure(tab, position) }.also { it.attach() }
