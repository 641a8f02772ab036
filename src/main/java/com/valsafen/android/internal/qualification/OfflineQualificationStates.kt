/*
 * Supplies the two non-content states of the offline qualification screen as composables. Loading
 * is a bare progress spinner. Error is a column with the message in the theme's error colour and a
 * retry text button that calls back to the caller.
 */
package com.valsafen.android.internal.qualification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.resources.R

/** The offline qualification's loading and error states. */
object OfflineQualificationStates {
    @Composable
    fun Loading() = CircularProgressIndicator()

    @Composable
    fun Error(errorMessage: String, onRetry: () -> Unit) {
        // The message and button are centred horizontally, with 8dp between them inside 16dp of
        // padding.
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(errorMessage, color = MaterialTheme.colorScheme.error)
            // onRetry is passed through unchanged, so retrying is left to the caller.
            TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
        }
    }
}
