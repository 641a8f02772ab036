/*
 * Renders a media custom field's value in one of three ways. A null model shows nothing, a picture
 * shows as a tappable 96 dp image, and any other file shows as a row with its name and a download
 * button. Both callbacks receive the model's url, never its file name.
 */
package com.valsafen.android.internal.customfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.image.ImageWithPlaceholder
import com.valsafen.android.internal.tagview.DownloadAndRemoveButton
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

/**
 * The content of a media custom field: a picture that opens on tap ([onImageClick]), or the file
 * name with a download button ([onDownloadClick]); nothing without a file.
 */
@Composable
fun MediaCustomFieldContent(
    model: MediaCustomFieldValue?,
    onImageClick: (url: String) -> Unit,
    onDownloadClick: (url: String) -> Unit,
) {
    when {
        // A null model emits nothing, so the field takes no space.
        model == null -> Unit
        model.isImage -> ImageWithPlaceholder(
            name = model.fileName,
            imageUrl = model.url,
            modifier = Modifier.clickable { onImageClick(model.url) },
            size = 96.dp,
        )
        else -> Row(verticalAlignment = Alignment.CenterVertically) {
            // The name takes the row width the button leaves and is cut to one line with an
            // ellipsis, so a long name cannot push the button off the row.
            Text(
                model.fileName,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textSecondary,
                style = AppTypography.body,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            DownloadAndRemoveButton(onFileDownloadClick = { onDownloadClick(model.url) })
        }
    }
}
