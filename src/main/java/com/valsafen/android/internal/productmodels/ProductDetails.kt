package com.valsafen.android.internal.productmodels

import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.documents.Document
import com.valsafen.android.internal.exhibitors.ExhibitorProduct

/** One product as its details screen shows it, in a community or in an event. */
sealed class ProductDetails {
    abstract val summary: Summary

    data class Community(override val summary: Summary) : ProductDetails() {
        val product: Info get() = summary.product
    }

    data class Event(override val summary: Summary, val eventId: String?) : ProductDetails()

    data class Summary(val product: Info, val exhibitors: List<ExhibitorProduct>)

    data class Info(
        val id: String,
        val name: String,
        val description: String?,
        val categoryName: String?,
        val imageUrl: String?,
        val bookmark: Bookmark,
        /** The product's images after the first ([imageUrl]). */
        val additionalImages: List<String> = emptyList(),
        val documents: List<Document> = emptyList(),
    )
}
