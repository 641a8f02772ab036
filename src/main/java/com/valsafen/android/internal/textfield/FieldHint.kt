package com.valsafen.android.internal.textfield

import androidx.annotation.DimenRes

/** The label of a [ValidatableTextField] and the dimension of its text size. */
data class FieldHint(val hint: String, @DimenRes val textResId: Int)
