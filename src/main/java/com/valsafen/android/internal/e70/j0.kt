package com.valsafen.android.internal.e70

import android.text.Editable
import android.text.TextWatcher

/** A text watcher that does nothing, for subclasses that need only some of the callbacks. */
open class j0 : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
