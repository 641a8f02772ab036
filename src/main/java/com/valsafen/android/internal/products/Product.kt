package com.valsafen.android.internal.products

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product of the catalog, as the lists and the product screens show it. */
@Parcelize
data class Product(
    val id: String,
    val title: String,
    val description: String? = null,
    val exhibitorName: String? = null,
    val isBookmarked: Boolean = false,
) : Parcelable
