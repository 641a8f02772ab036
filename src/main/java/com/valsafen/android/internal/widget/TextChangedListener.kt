package com.valsafen.android.internal.widget

import android.text.TextWatcher

/** A [TextWatcher] for callers that only want [afterTextChanged]. */
interface TextChangedListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
