package com.valsafen.android.internal.permissions

import android.Manifest
import android.os.Build

/** The permission flows: [Default] asks for location, then Bluetooth, then motion, as positioning needs them. */
sealed class PermissionsFlow(override val permissions: List<String>) : ShowPermissionsFlow {
    object Default : PermissionsFlow(
        listOfNotNull(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.S },
            Manifest.permission.ACTIVITY_RECOGNITION.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q },
        )
    )
}
