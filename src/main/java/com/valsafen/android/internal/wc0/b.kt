package com.valsafen.android.internal.wc0

import androidx.compose.runtime.Composable
import com.valsafen.android.internal.profilescan.ProfileScanComponentDialog
import com.valsafen.android.internal.scanmodel.ProfileSheet

/** The scanned profile's bottom sheet, with its view-profile, qualify and dismiss actions. */
@Composable
internal fun b(onViewProfileClick: () -> Unit, onQualifyClick: () -> Unit, onBottomSheetDismiss: () -> Unit, profileSheet: ProfileSheet) =
    ProfileScanComponentDialog(onBottomSheetDismiss, onQualifyClick, onViewProfileClick, profileSheet)
