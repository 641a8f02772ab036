/*
 * Holds a tag's text together with its tag colour mode value.
 */
package com.dravono.apps.core.ui.adapter.tags

import androidx.annotation.Keep
import com.valsafen.android.internal.t40.a

@Keep
data class TextTagWithColorMode(
    val value: String,
    val tagColorMode: a
)
