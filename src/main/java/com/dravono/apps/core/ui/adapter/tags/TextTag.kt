/*
 * Serializable text tag: the tint is null unless given, and app colouring and removal are both off
 * by default.
 */
package com.dravono.apps.core.ui.adapter.tags

import androidx.annotation.Keep
import com.valsafen.android.internal.n.l
import java.io.Serializable

@Keep
data class TextTag(
    val value: String,
    @l val tint: Int? = null,
    val followAppColoring: Boolean = false,
    val isRemovable: Boolean = false
) : Serializable
