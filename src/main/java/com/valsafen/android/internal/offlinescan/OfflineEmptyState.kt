/*
 * Lays out the empty-state message above a single text button. The button only forwards its click
 * to the caller's back callback, which decides what going back means.
 */
package com.valsafen.android.internal.offlinescan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravono.apps.android.R

/** Nothing to qualify offline: no qualifier forms are kept on the device; the way out is back. */
@Composable
fun OfflineEmptyState(onBackPressed: () -> Unit) {
    // Uses 16dp padding with 8dp between the message and the button, centred horizontally.
    Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.offline_qualification_empty))
        TextButton(onClick = onBackPressed) { Text(stringResource(R.string.offline_qualification_back)) }
    }
}
