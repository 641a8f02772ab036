/*
 * Tracks loading a positioning config as idle, loading or success, where success may hold a
 * positioning config, a permissions flow, both or neither.
 */
package com.dravono.apps.maps.expofp

import com.valsafen.android.internal.expofp.PositioningSystemConfig
import com.valsafen.android.internal.permissions.ShowPermissionsFlow

sealed class PositioningConfigState {

    object Idle : PositioningConfigState()
    object Loading : PositioningConfigState()

    data class Success(
        val positioningSystemConfig: PositioningSystemConfig? = null,
        val showPermissionsFlow: ShowPermissionsFlow? = null
    ) : PositioningConfigState()
}
