package com.valsafen.android.internal.permissions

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

/**
 * Asks for each permission of [flow] that is not granted yet, in the flow's order: the permission
 * dialog explains it, Allow asks the system, Not now skips it. [provisions] runs once every
 * permission has had its turn, whether granted or refused.
 */
@Composable
fun ProvisionsAndDialog(flow: ShowPermissionsFlow, provisions: () -> Unit) {
    val context = LocalContext.current
    val missing = remember(flow) {
        flow.permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    }
    var index by remember(flow) { mutableIntStateOf(0) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { index++ }
    val permission = missing.getOrNull(index)
    if (permission == null) {
        LaunchedEffect(flow) { provisions() }
        return
    }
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
