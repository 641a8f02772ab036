/*
 * Lays out the badge export sheet as a column: a header row with the view's label and a close
 * button, then one branch for each export state. The caller owns the state and all three
 * callbacks, and the sheet keeps no state of its own. A download or retry changes what shows only
 * once the caller passes a new state.
 */
package com.valsafen.android.internal.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravono.apps.android.R
import com.dravono.apps.feature.community.badge.template.badgeuimodel.ExportTemplateBadgeUiState
import com.valsafen.android.internal.buttons.PrimaryButton

/** The badge export sheet: the view's label, then the badge's state with what can be done. */
@Composable
fun ExportTemplateBadgeBottomSheetContent(
    viewLabel: String,
    state: ExportTemplateBadgeUiState,
    onClose: () -> Unit,
    onDownload: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        Row {
            // The label takes all the width the close button leaves, which pushes the button to
            // the row's end.
            Text(viewLabel, Modifier.weight(1f).padding(top = 12.dp))
            TextButton(onClick = onClose) { Text(stringResource(R.string.badge_export_close)) }
        }
        when (state) {
            ExportTemplateBadgeUiState.Loading -> Text(stringResource(R.string.event_loading))
            is ExportTemplateBadgeUiState.Ready -> {
                Text(stringResource(R.string.badge_export_ready), Modifier.padding(bottom = 8.dp))
                PrimaryButton(text = stringResource(R.string.badge_export_download), onClick = onDownload)
            }
            is ExportTemplateBadgeUiState.Error -> {
                // An error shows the state's own message text rather than a string resource, then
                // offers a retry.
                Text(state.message, Modifier.padding(bottom = 8.dp))
                PrimaryButton(text = stringResource(R.string.badge_export_retry), onClick = onRetry)
            }
        }
    }
}
