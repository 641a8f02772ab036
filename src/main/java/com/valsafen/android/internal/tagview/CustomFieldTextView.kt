/*
 * Shows a custom field as a one-line title over up to two lines of body text in the secondary
 * color. The title, the gap and the column layout come from CustomFieldTitleWithContent; this
 * function supplies only the text slot.
 */
package com.valsafen.android.internal.tagview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

@Composable
internal fun CustomFieldTextView(
    title: String,
    content: String,
) {
    // Content longer than two lines is cut with an ellipsis. The title above it is limited
    // separately to one line.
    CustomFieldTitleWithContent(
        title = title,
        content = {
            Text(
                text = content,
                color = AppTheme.colors.textSecondary,
                style = AppTypography.body,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
        }
    )
}

@Preview
@Composable
private fun CustomFieldTextViewPreview() {
    // The preview renders the field inside ProgramCardContainer with sample values.
    ProgramCardContainer {
        CustomFieldTextView(
            title = "Email",
            content = "email.surname@example.com"
        )
    }
}
