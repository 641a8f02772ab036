package com.valsafen.android.internal.tagview

import androidx.compose.runtime.Composable
import com.valsafen.android.internal.preview.PreviewToolkit
import com.valsafen.android.internal.composesingletons.ProgramCardContainer

/**
 * Rating viewer for rating custom field. Interaction is disabled, since this is a view, not an editor.
 */
@Composable
fun CustomFieldRatingView(
    title: String,
    rating: Float,
) {
    CustomFieldTitleWithContent(title) {
        // Both change callbacks are empty, so taps and drags change nothing and the shown rating
        // always stays the value passed in.
        RatingBar(
            rating = rating,
            onRatingChanged = {},
            onRatingChangeFinished = {},
        )
    }
}

@PreviewToolkit
@Composable
private fun CustomFieldRatingViewPreview() {
    ProgramCardContainer {
        CustomFieldRatingView(title = "Rating", rating = 3f)
    }
}
