package com.valsafen.android.internal.sectionedlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

/**
 * A list with the title of its topmost section pinned above it and a fast scroller at its end:
 * [content] draws the list on [listState], [header] the title for the index of the first visible row.
 */
@Composable
fun SectionedList(
    listState: LazyListState,
    style: SectionedListStyle,
    header: @Composable (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    val firstVisible by remember(listState) { derivedStateOf { listState.firstVisibleItemIndex } }
    // Read through derivedStateOf: the layout info is new after every measure of the list.
    val rows by remember(listState) { derivedStateOf { listState.layoutInfo.totalItemsCount } }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val height = maxHeight
        content()
        header(firstVisible)
        if (rows > 1) {
            val thumbHeight = height * style.thumbHeightFraction
            val progress = firstVisible.toFloat() / (rows - 1)
            Box(Modifier.align(Alignment.TopEnd).fillMaxHeight().width(4.dp)) {
                Image(
                    painter = style.track,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(style.trackColor),
                    modifier = Modifier.fillMaxSize(),
                )
                Image(
                    painter = style.thumb,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(style.thumbColor),
                    modifier = Modifier
                        .offset(y = (height - thumbHeight) * progress)
                        .height(thumbHeight)
                        .width(4.dp)
                        .clip(style.thumbShape),
                )
            }
        }
    }
}
