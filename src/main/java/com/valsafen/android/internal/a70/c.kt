package com.valsafen.android.internal.a70

import androidx.compose.runtime.Composable
import com.valsafen.android.internal.permissionmodel.PermissionInfo
import com.valsafen.android.internal.permissionrequest.PermissionInfoDialog

/** The permission info dialog's content, under its short name. */
@Composable
fun c(
    permissionData: PermissionInfo,
    onAllowButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
) = PermissionInfoDialog(permissionData, onAllowButtonClicked, onCancelButtonClicked)
