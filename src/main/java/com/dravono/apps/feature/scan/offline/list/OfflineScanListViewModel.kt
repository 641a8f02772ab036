/*
 * Loads the scans still waiting on the device for one event, or for every event when the id is
 * null, and exposes them as a single state object. load first runs the synchronization guard for
 * that id and then publishes what the guard returns. A failure ends the loading state without
 * discarding the scans already shown.
 */
package com.dravono.apps.feature.scan.offline.list

import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.db.room.model.OfflineScanEntity
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.injection.ScreenDependencies
import kotlinx.coroutines.launch

/** The scans of one event (or of all) still queued on the device, loaded after sending what can be sent. */
internal data class OfflineScanListState(
    val scans: List<OfflineScanEntity> = emptyList(),
    val isLoading: Boolean = true,
)

internal class OfflineScanListViewModel(
    baseDependencies: ScreenDependencies,
    private val offlineScansSynchronizationGuard: com.valsafen.android.internal.z10.a,
) : BaseViewModel<OfflineScanListState>(baseDependencies) {

    /**
     * An initial loading state is posted, so the screen has a state to render before the first
     * load finishes.
     */
    init {
        postState(OfflineScanListState())
    }

    fun load(eventId: String?) {
        viewModelScope.launch {
            // On success the returned list replaces the shown one. On failure the current scans
            // are kept, isLoading is cleared, and the error is passed along to postState with that
            // state.
            runCatching { offlineScansSynchronizationGuard.synchronize(eventId) }
                .onSuccess { postState(OfflineScanListState(it, isLoading = false)) }
                .onFailure { postState(state.copy(isLoading = false), it) }
        }
    }
}
