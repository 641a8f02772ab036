/*
 * Lays out a labeled field from top to bottom, aligned to the start edge: a semibold single-line
 * title in the primary text color, a small gap, then whatever composable the caller passes as
 * content. The content slot adds no size or style of its own, so callers such as
 * CustomFieldTextView choose the line limits and colors of the body.
 */
package com.valsafen.android.internal.tagview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.theme.AppSpacing
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

@Composable
internal fun CustomFieldTitleWithContent(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = AppTypography.body,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
        Spacer(Modifier.height(AppSpacing.small))
        // Content runs inside the Column, so it sits below the spacer, and any several children it
        // emits also stack vertically.
        content()
    }
}

@Preview
@Composable
private fun CustomFieldTitleWithContentPreview() {
    ProgramCardContainer {
        CustomFieldTitleWithContent(
            title = "Title",
            content = { Text("Content") }
        )
    }
}
