package com.valsafen.android.internal.multiperson

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.image.ImageWithPlaceholder
import kotlinx.collections.immutable.ImmutableList

/** How many pictures are drawn at most; further people are left out. */
const val MAX_SHOWN_PICTURES = 3

/** The pictures of up to [MAX_SHOWN_PICTURES] people, each overlapping the one before by half. */
@Composable
fun MultiPersonMediasView(imageUrls: ImmutableList<String>, modifier: Modifier = Modifier) {
    Box(modifier) {
        imageUrls.take(MAX_SHOWN_PICTURES).forEachIndexed { index, url ->
            ImageWithPlaceholder(name = "", imageUrl = url, modifier = Modifier.offset(x = (index * 20).dp), size = 40.dp)
        }
    }
}
