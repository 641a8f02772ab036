package com.valsafen.android.internal.e70

import android.widget.TextView

/**
 * Link click listener for text views: hands the clicked URL to [linkHandler] and reports the click
 * as handled when an app opened it.
 */
class m0(private val linkHandler: b0) : (TextView, String) -> Boolean {

    override fun invoke(textView: TextView, url: String): Boolean = linkHandler.a(textView.context, url)
}
