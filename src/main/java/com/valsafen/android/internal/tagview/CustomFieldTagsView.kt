/*
 * Lays out a list of string tags under a title, rendering each string as a TagView inside a
 * FlowRow that wraps onto new rows when width runs out.
 */
package com.valsafen.android.internal.tagview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import com.valsafen.android.internal.dimens.Dimensions
import com.valsafen.android.internal.mw0.c
import com.valsafen.android.internal.preview.PreviewToolkit
import com.valsafen.android.internal.composesingletons.ProgramCardContainer

@PreviewToolkit
@Composable
private fun CustomFieldTagsPreview() {
    ProgramCardContainer {
        // The preview shows a lone TagView rather than CustomFieldTagsView, so neither the title
        // nor the flow layout is previewed.
        TagView("Tag")
    }
}

/**
 * Tags viewer for tags custom field, used to simply display the tags.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CustomFieldTagsView(title: String, items: c<String>) {
    CustomFieldTitleWithContent(title) {
        // Using the same spacing both ways keeps the gaps between tags equal to the gaps between
        // wrapped rows. Int.MAX_VALUE lifts the per-row count limit, so only the available width
        // decides where rows break.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Dimensions.itemSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimensions.itemSpacing),
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            // Tags appear in the order that forEach yields them. An empty items leaves the row
            // without children, but CustomFieldTitleWithContent is still called with the title.
            items.forEach { item -> TagView(item) }
        }
    }
}
