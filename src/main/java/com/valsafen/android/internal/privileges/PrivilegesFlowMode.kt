package com.valsafen.android.internal.privileges

import com.valsafen.android.internal.permissions.PermissionsFlow
import com.valsafen.android.internal.permissions.ShowPermissionsFlow
import android.Manifest

/**
 * The permissions asked before positioning on the venue map: when it starts by itself only the
 * location, when the user asked to be located everything positioning uses.
 */
sealed class PrivilegesFlowMode(override val permissions: List<String>) : ShowPermissionsFlow {
    object Default : PrivilegesFlowMode(listOf(Manifest.permission.ACCESS_FINE_LOCATION))

    object UserInteraction : PrivilegesFlowMode(PermissionsFlow.Default.permissions)
}
