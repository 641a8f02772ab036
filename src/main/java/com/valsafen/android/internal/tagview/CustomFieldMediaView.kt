/*
 * Shows a media custom field by placing MediaCustomFieldContent under the given title. The
 * optional value and both URL callbacks are passed straight through. A preview renders the view
 * inside a card container.
 */
package com.valsafen.android.internal.tagview

import androidx.compose.runtime.Composable
import com.valsafen.android.internal.customfield.MediaCustomFieldContent
import com.valsafen.android.internal.customfield.MediaCustomFieldValue
import com.valsafen.android.internal.preview.PreviewToolkit
import com.valsafen.android.internal.composesingletons.ProgramCardContainer

/**
 * Media view for a media item custom field.
 */
@Composable
fun CustomFieldMediaView(
    title: String,
    value: MediaCustomFieldValue?,
    onImageClick: (url: String) -> Unit,
    onDownloadClick: (url: String) -> Unit
) {
    CustomFieldTitleWithContent(title) {
        // A null value is forwarded unchanged rather than checked here, so any handling of a
        // missing media item happens inside MediaCustomFieldContent.
        MediaCustomFieldContent(
            model = value,
            onImageClick = onImageClick,
            onDownloadClick = onDownloadClick,
        )
    }
}

/**
 * The preview passes a null value and no-op callbacks, so it only exercises the case with no media
 * item.
 */
@PreviewToolkit
@Composable
private fun CustomFieldMediaViewPreview() {
    ProgramCardContainer {
        CustomFieldMediaView(
            title = "Media",
            value = null,
            onImageClick = {},
            onDownloadClick = {},
        )
    }
}
