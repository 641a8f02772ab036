/*
 * Draws a full-width card with rounded corners: a title, a line of text, a filled button that
 * calls onOpenToQualifyClick and a text button that calls onSeeMyPendingScansClick. It holds no
 * state, so the caller decides when the card shows and what each click does.
 */
package com.valsafen.android.internal.rc0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravono.apps.android.R

/** The sheet shown when a scan is saved offline: qualify it now, or see the pending scans. */
@Composable
fun a(onOpenToQualifyClick: () -> Unit, onSeeMyPendingScansClick: () -> Unit) {
    Surface(shape = MaterialTheme.shapes.large, modifier = Modifier.fillMaxWidth()) {
        // Centers the four children, with 24 dp of padding inside the card and 12 dp between each
        // child.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.offline_scan_saved_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.offline_scan_saved))
            // The filled button is the emphasized action. Both buttons fill the width, so they
            // line up one under the other.
            Button(onClick = onOpenToQualifyClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.offline_scan_qualify))
            }
            TextButton(onClick = onSeeMyPendingScansClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.offline_scan_see_pending))
            }
        }
    }
}
