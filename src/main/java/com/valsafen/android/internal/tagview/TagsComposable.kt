package com.valsafen.android.internal.tagview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.valsafen.android.internal.collections.TagList
import com.valsafen.android.internal.dimens.Dimensions

/** A row of tags that wraps when the width runs out; a tag with a tint is drawn in it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagsComposable(tags: TagList<TextTag>) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Dimensions.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimensions.itemSpacing),
    ) {
        tags.forEach { tag -> TagView(tag.value, backgroundColor = tag.tint?.let(::Color) ?: Color.Unspecified) }
    }
}
