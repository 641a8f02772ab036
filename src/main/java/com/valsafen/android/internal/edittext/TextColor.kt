package com.valsafen.android.internal.edittext

import androidx.annotation.ColorRes

/** The colours of a [SwapEditTextCompose]: its fixed [prefix] in [colorResId], the rest in the text colour. */
data class TextColor(val prefix: String, @ColorRes val colorResId: Int)
