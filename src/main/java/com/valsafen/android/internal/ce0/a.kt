/*
 * Walks the user through the permissions of a flow that are not yet granted, one dialog at a time.
 * The composable keeps the list of missing permissions and an index into it, both keyed on
 * flowMode so a new flow starts again from zero. Every way out of a dialog (the system's answer, a
 * dismiss or Not now) moves the index on. Once the index passes the end of the list, the finish
 * callback runs with a fresh check of the whole flow. permissionInfo picks the dialog's texts.
 */
package com.valsafen.android.internal.ce0

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import com.dravono.apps.android.R
import com.valsafen.android.internal.permissionmodel.PermissionInfo
import com.valsafen.android.internal.permissionrequest.PermissionInfoDialog
import com.valsafen.android.internal.permissions.ShowPermissionsFlow

/**
 * Asks for each permission of [flowMode] that is not granted yet, in the flow's order: the permission
 * dialog explains it, Allow asks the system, Not now skips it. [onFlowFinished] runs once every
 * permission has had its turn, with whether all of them are granted.
 */
@Composable
fun a(flowMode: ShowPermissionsFlow, onFlowFinished: (Boolean) -> Unit) {
    val context = LocalContext.current
    // Worked out once per flowMode. For example, a flow of [location, bluetooth] with location
    // already granted gives [bluetooth].
    val missing = remember(flowMode) {
        flowMode.permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    }
    var index by remember(flowMode) { mutableIntStateOf(0) }
    // The result is ignored, so a denial moves on exactly as a grant does.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { index++ }
    // An index past the end gives null, and so does an empty list, which finishes the flow at
    // once.
    val permission = missing.getOrNull(index)
    if (permission == null) {
        // Keyed on flowMode so the callback runs once per flow rather than on every recomposition.
        // All of the flow's permissions are checked, including those granted before the flow
        // started.
        LaunchedEffect(flowMode) {
            onFlowFinished(flowMode.permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED })
        }
        return
    }
    // Dismissing the dialog skips the permission, like Not now.
    Dialog(onDismissRequest = { index++ }) {
        PermissionInfoDialog(
            permissionInfo = permissionInfo(permission),
            onAllowButtonClicked = { launcher.launch(permission) },
            onCancelButtonClicked = { index++ },
        )
    }
}

@Composable
private fun permissionInfo(permission: String): PermissionInfo = when (permission) {
    Manifest.permission.ACCESS_FINE_LOCATION ->
        PermissionInfo(stringResource(R.string.permission_location_title), stringResource(R.string.permission_location_description))
    Manifest.permission.BLUETOOTH_SCAN ->
        PermissionInfo(stringResource(R.string.permission_bluetooth_title), stringResource(R.string.permission_bluetooth_description))
    else ->
        PermissionInfo(stringResource(R.string.permission_motion_title), stringResource(R.string.permission_motion_description))
}
