package com.valsafen.android.internal.request

import androidx.annotation.DrawableRes
import com.valsafen.android.internal.ui.R

/** The icon before a request's message: a speech bubble for a written message, none for the default text. */
object IconMapper {
    @DrawableRes
    fun map(message: String?): Int = if (message != null) R.drawable.ic_request_message else 0
}
