/*
 * Holds the positioning-config state for an ExpoFP map screen and exposes it read-only as uiState.
 * load switches to a default Success at once, then asks the repository for a provider config in a
 * coroutine; a PelveVik result replaces that state with a config and a permissions flow.
 * dismissDialog clears the permissions flow, and reset returns to Idle. initData reaches the view
 * model through the assisted Factory.
 */
package com.dravono.apps.maps.expofp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsafen.android.internal.expofp.ExpoFpMapInitData
import com.valsafen.android.internal.expofp.PositioningSystemConfig
import com.valsafen.android.internal.permissions.PermissionsFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExpoFpMapViewModel @AssistedInject constructor(
    private val mapRepository: MapRepository,
    @param:Assisted private val initData: ExpoFpMapInitData,
) : ViewModel() {
    private val state: MutableStateFlow<PositioningConfigState> = MutableStateFlow(PositioningConfigState.Loading)

    val uiState: StateFlow<PositioningConfigState> = state.asStateFlow()

    private fun fetchPositioningProviderConfig() {
        viewModelScope.launch {
            // runCatching with getOrNull turns any exception from the repository into null, so a
            // failed lookup falls into the non-PelveVik branch instead of reaching viewModelScope.
            val result = runCatching {
                mapRepository.getPositioningProviderConfigIfEventInProgress(
                    eventId = initData.eventId,
                    positionProvider = initData.positioningProviderParams,
                )
            }.getOrNull()
            // Only a PelveVik result supplies a positioning config and asks for the
            // permissions flow; any other outcome keeps the default Success set by load.
            if (result is ProviderResult.PelveVik) {
                // The coroutine writes this whenever the lookup finishes, so it can replace an
                // Idle state that reset set in the meantime.
                state.value = PositioningConfigState.Success(
                    positioningSystemConfig = PositioningSystemConfig(result.pelveVikInitialConfig),
                    showPermissionsFlow = PermissionsFlow.Default
                )
            }
        }
    }

    private fun getLoadedState(): PositioningConfigState.Success? {
        // Yields null in Loading or Idle, which makes dismissDialog a no-op outside Success.
        return state.value as? PositioningConfigState.Success
    }

    fun reset() {
        state.value = PositioningConfigState.Idle
    }

    fun load() {
        // Setting Success before the fetch moves the UI out of Loading without waiting for the
        // repository.
        state.value = PositioningConfigState.Success()
        fetchPositioningProviderConfig()
    }

    fun dismissDialog() {
        getLoadedState()?.let { state ->
            this.state.value = state.copy(showPermissionsFlow = null)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(initData: ExpoFpMapInitData): ExpoFpMapViewModel
    }
}
