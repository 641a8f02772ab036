package com.valsafen.android.internal.tagview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valsafen.android.internal.theme.AppTheme

/** How many stars a rating bar has. */
const val RATING_STARS = 5

/**
 * [RATING_STARS] stars, the first [rating] (rounded to whole stars) filled with the accent. Tapping
 * star n rates n: [onRatingChanged] then [onRatingChangeFinished].
 */
@Composable
fun RatingBar(
    rating: Float,
    onRatingChanged: (Float) -> Unit,
    onRatingChangeFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val filled = Math.round(rating)
    Row(modifier) {
        for (star in 1..RATING_STARS) {
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                tint = if (star <= filled) AppTheme.colors.accent else AppTheme.colors.unselected,
                modifier = Modifier.clickable {
                    onRatingChanged(star.toFloat())
                    onRatingChangeFinished()
                },
            )
        }
    }
}
