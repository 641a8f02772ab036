package com.valsafen.android.internal.e70

import android.text.TextPaint
import android.text.style.URLSpan

/** The app's link span: a URL span drawn in the link color without an underline. */
class p0(url: String) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
