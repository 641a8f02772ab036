/*
 * Shows the scans kept on the device in a Compose list that is rebuilt whenever the view model
 * renders a new state. On each resume it asks the view model to load the scans for the current
 * scan event id. renderState copies every state into a Compose state holder, and that recomposes
 * the list. Tapping a row opens the offline-scan details activity with every listed id and the
 * tapped position.
 */
package com.dravono.apps.feature.scan.offline.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.valsafen.android.internal.scan.ScanCommunicator

/** The scans made offline that are still waiting to be sent: the scan's event's, or every event's outside a scan (the contacts screen's pending contacts). */
internal class OfflineScanListFragment : Hilt_OfflineScanListFragment<OfflineScanListState, OfflineScanListViewModel>() {

    /**
     * Its eventId, which may be null, is passed unchanged to load on every resume.
     */
    lateinit var scanCommunicator: ScanCommunicator

    /**
     * The default state has isLoading true, so only the title shows until the first state is
     * rendered.
     */
    private val shown = mutableStateOf(OfflineScanListState())

    /**
     * The view model comes from this fragment's own ViewModelProvider, so it is scoped to the
     * fragment rather than the activity.
     */
    override fun createViewModel(): OfflineScanListViewModel = ViewModelProvider(this)[OfflineScanListViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                com.valsafen.android.internal.q50.b(appColoringManager) { ScanList(shown.value) }
            }
        }

    override fun onResume() {
        super.onResume()
        // Loading again on every resume picks up scans that were sent or changed while another
        // screen was in front, such as the details activity opened from a row.
        viewModel.load(scanCommunicator.eventId)
    }

    override fun renderState(state: OfflineScanListState) {
        shown.value = state
    }

    /**
     * The details activity gets the ids of the whole list plus the tapped index. For example,
     * tapping the third of five rows passes five ids and position 2.
     */
    private fun onScanClick(state: OfflineScanListState, position: Int) = startActivity(
        com.dravono.apps.feature.scan.offline.details.OfflineScansActivity.createIntentForList(requireContext(), state.scans.map { it.id }, position),
    )

    @androidx.compose.runtime.Composable
    private fun ScanList(state: OfflineScanListState) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.offline_scans_title), style = MaterialTheme.typography.titleLarge)
            when {
                // While loading, nothing is shown below the title: no list and no empty message.
                state.isLoading -> Unit
                state.scans.isEmpty() -> Text(stringResource(R.string.offline_scans_empty))
                else -> LazyColumn {
                    itemsIndexed(state.scans) { position, scan ->
                        Column(Modifier.fillMaxWidth().clickable { onScanClick(state, position) }.padding(vertical = 12.dp)) {
                            Text(scan.content)
                            // A row gets a second line, in the theme's error colour, only when its
                            // scan carries an error code; that code is formatted into the string.
                            scan.errorCode?.let { Text(stringResource(R.string.offline_scan_not_sent, it), color = MaterialTheme.colorScheme.error) }
                        }
                    }
                }
            }
        }
    }
}
