/*
 * Shows the details of one offline scan, read by id from the device store through a Hilt entry
 * point on the application. The scan is read again each time the screen reaches STARTED, so values
 * saved on the qualification form show up on return. Nothing is drawn until a read returns a scan.
 * A star tap writes the rating on the IO dispatcher, then swaps in a local copy with that rating.
 */
package com.valsafen.android.internal.offlinescan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dravono.apps.android.R
import com.dravono.apps.core.data.db.room.model.OfflineScanEntity
import com.dravono.apps.feature.scan.offline.qualification.OfflineQualificationFormActivity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One scan made offline: its code, whether it was refused, and its rating, which can be changed; "Qualify lead" opens its offline qualification form. */
@Composable
fun a(state: m, onReadyClicked: () -> Unit, onBarCodeSearchClicked: () -> Unit) {
    val context = LocalContext.current
    // The store is looked up once and kept across recompositions.
    val store = remember { EntryPointAccessors.fromApplication(context, m.StoreEntryPoint::class.java).offlineScanStore() }
    val scope = rememberCoroutineScope()
    // Keyed by scanId, so showing another scan starts again from null and is re-read.
    var scan by remember(state.scanId) { mutableStateOf<OfflineScanEntity?>(null) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Read again whenever the page comes back to the front: its qualification form saves the rating given there.
    LaunchedEffect(state.scanId) {
        // repeatOnLifecycle reruns the read on every return to STARTED and cancels it at STOP. A
        // null result keeps the page blank.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { scan = withContext(Dispatchers.IO) { store.getOfflineScan(state.scanId) } }
    }
    val current = scan ?: return
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(current.content, style = MaterialTheme.typography.titleLarge)
        current.errorCode?.let { Text(stringResource(R.string.offline_scan_not_sent, it), color = MaterialTheme.colorScheme.error) }
        Text(stringResource(R.string.offline_scan_rating))
        Row {
            // Draws stars 1 to MAX_RATING, filled while the rating reaches the value. A rating of
            // 3.0 shows ★★★☆☆, and a null rating counts as 0, showing only empty stars.
            for (value in 1..MAX_RATING) {
                TextButton(onClick = {
                    scope.launch {
                        // Writes first, then rebuilds the entity from the current fields with the
                        // new rating, so the stars change without another read.
                        withContext(Dispatchers.IO) { store.setOfflineScanRating(current.id, value.toDouble()) }
                        scan = OfflineScanEntity(current.id, current.content, current.eventId, current.scannedAt, current.errorCode, value.toDouble())
                    }
                }) {
                    Text(if ((current.rating ?: 0.0) >= value) "★" else "☆")
                }
            }
        }
        // Passes only the scan id. The rating saved on that form is picked up by the STARTED
        // re-read.
        TextButton(onClick = { context.startActivity(OfflineQualificationFormActivity.createIntent(context, current.id)) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.qualify_lead))
        }
        Button(onClick = onReadyClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.offline_scan_ready)) }
        TextButton(onClick = onBarCodeSearchClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.offline_scan_scan_again)) }
    }
}

/**
 * The upper bound of the star row; the lowest star is 1.
 */
private const val MAX_RATING = 5
