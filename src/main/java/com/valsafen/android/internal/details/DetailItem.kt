package com.valsafen.android.internal.details

import android.content.Intent
import androidx.annotation.DrawableRes

/** One row of a details card: its icon, its text and what tapping it opens. */
data class DetailItem(
    @DrawableRes val field: Int,
    val text: String,
    val phoneType: Int? = null,
    val openActionIntent: Intent? = null,
)
