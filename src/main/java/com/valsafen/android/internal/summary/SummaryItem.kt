/*
 * Summary row data: title, optional category and main image URL, extra image URLs, bookmark state
 * and share visibility.
 */
package com.valsafen.android.internal.summary

import com.valsafen.android.internal.bookmark.Bookmark

internal data class SummaryItem(
    val title: String,
    val categoryName: String?,
    val bookmarkState: Bookmark,
    val imageUrl: String?,
    val additionalImages: List<String>,
    val isShareButtonVisible: Boolean
) : ListItem()
