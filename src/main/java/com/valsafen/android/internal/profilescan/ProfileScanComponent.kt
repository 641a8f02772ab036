/*
 * Shows a scanned profile as a sheet: a title, a profile card, a qualify area and a view-profile
 * button. The dialog wraps the plain component in a modal bottom sheet and passes its callbacks
 * through unchanged, so the caller handles dismissing, qualifying and opening the profile. The
 * qualify area depends on the sheet's main action. An already-qualified lead gets a banner whose
 * text depends on who qualified it; otherwise a full-width primary button fires the qualify
 * callback. Previews build sample sheets through one shared helper to show each action state.
 */
package com.valsafen.android.internal.profilescan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravono.apps.feature.scan.qrcode.QualifyAction
import androidx.compose.ui.text.style.TextOverflow
import com.valsafen.android.internal.buttons.PrimaryButton
import com.valsafen.android.internal.buttons.SecondaryButton
import com.valsafen.android.internal.components.MessageBanner
import com.valsafen.android.internal.components.PreviewContainer
import com.valsafen.android.internal.components.ProfileCard
import com.valsafen.android.internal.h7.c
import com.valsafen.android.internal.h7.f
import com.valsafen.android.internal.n.g1
import com.valsafen.android.internal.profile.ProfileInfo
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.scanmodel.ProfileSheet
import com.valsafen.android.internal.theme.AppDimens
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

/**
 * Lays out the sheet as a centered column that keeps no state and is drawn from profileSheet
 * alone. The same spacing value pads the edges and separates the children.
 */
@Composable
internal fun ProfileScanComponent(
    modifier: Modifier = Modifier,
    profileSheet: ProfileSheet,
    onQualifyClick: () -> Unit,
    onViewProfileClick: () -> Unit,
) {
    Column(
        modifier = modifier.padding(AppDimens.spacing),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is kept to one line and ellipsized, so a long title cannot push the card and
        // buttons down.
        Text(
            text = profileSheet.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.title
        )

        ProfileCard(profile = profileSheet.profile)

        // The banner-or-button choice is made here, so onQualifyClick only takes effect when
        // mainAction is Qualify; for an already-qualified lead it is never invoked.
        ProfileScanQualifyAction(profileSheet.mainAction, onQualifyClick)
        // The view-profile button appears in every action state.
        SecondaryButton(text = stringResource(id = R.string.view_profile), onClick = onViewProfileClick)
    }
}

/**
 * skipPartiallyExpanded = true opens the sheet at full height with no half-open stop, and a tonal
 * elevation of 0 keeps the container at the theme background color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileScanComponentDialog(
    onBottomSheetDismiss: () -> Unit,
    onQualifyClick: () -> Unit,
    onViewProfileClick: () -> Unit,
    profileSheet: ProfileSheet,
) {
    ModalBottomSheet(
        onDismissRequest = { onBottomSheetDismiss() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        containerColor = AppTheme.colors.background,
        tonalElevation = 0.dp,
    ) {
        // The full-width box centers the content column horizontally inside the sheet.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            ProfileScanComponent(
                profileSheet = profileSheet,
                onQualifyClick = onQualifyClick,
                onViewProfileClick = onViewProfileClick,
            )
        }
    }
}

@c
@Composable
private fun ProfileScanComponentDialogPreview() {
    ProfileScanComponentDialog(
        profileSheet = createDefaultProfile(),
        onQualifyClick = {},
        onViewProfileClick = {},
        onBottomSheetDismiss = {},
    )
}

/**
 * Previews the banner for a lead the current user qualified (byMe = true).
 */
@c
@Composable
private fun ProfileScanComponentWithAlertByMePreview() {
    ProfileScanComponent(
        profileSheet = createDefaultProfile(mainAction = QualifyAction.LeadAlreadyQualified(true)),
        onQualifyClick = {},
        onViewProfileClick = {},
    )
}

/**
 * Same banner with byMe = false, so the message for others is shown.
 */
@c
@Composable
private fun ProfileScanComponentWithAlertByOthersPreview() {
    ProfileScanComponent(
        profileSheet = createDefaultProfile(mainAction = QualifyAction.LeadAlreadyQualified(false)),
        onQualifyClick = {},
        onViewProfileClick = {},
    )
}

/**
 * Previews the full dialog with the qualify button, hosted inside PreviewContainer.
 */
@f
@Composable
private fun ProfileScanComponentWithQualifyPreview() {
    PreviewContainer {
        ProfileScanComponentDialog(
            profileSheet = createDefaultProfile(mainAction = QualifyAction.Qualify),
            onQualifyClick = {},
            onViewProfileClick = {},
            onBottomSheetDismiss = {},
        )
    }
}

@Composable
internal fun ProfileScanQualifyAction(mainAction: QualifyAction, onQualifyClick: () -> Unit) {
    // LeadAlreadyQualified is matched with is because it carries a byMe flag, while Qualify is
    // matched as a single object value.
    when (mainAction) {
        is QualifyAction.LeadAlreadyQualified -> MessageBanner(text = stringResource(id = qualifiedMessageRes(mainAction)), backgroundColor = R.color.qualified_lead_background)
        QualifyAction.Qualify -> PrimaryButton(text = stringResource(id = R.string.qualify_lead), onClick = onQualifyClick, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Must be composable because the title is read through stringResource. The default action is
 * Qualify, so a preview that passes nothing gets the button. The long last name and position show
 * how the card lays out text that overflows.
 */
@Composable
private fun createDefaultProfile(mainAction: QualifyAction = QualifyAction.Qualify) =
    ProfileSheet(
        title = stringResource(id = R.string.profile_sheet_title),
        profile = ProfileInfo(
            avatarUrl = null,
            firstName = "Janusz",
            lastName = "Januszowy 2 2 23 323 2 323 23 2 32 23 23 232 3 32232323 32 23 23",
            position = "Position1 3232323232 32 323 555 555555 5",
            company = "Company"
        ),
        mainAction = mainAction,
    )

// Picks the message depending on whether the lead was qualified by the current user or by someone else.
@g1
private fun qualifiedMessageRes(alreadyQualified: QualifyAction.LeadAlreadyQualified): Int =
    if (alreadyQualified.byMe) R.string.lead_already_qualified_by_me else R.string.lead_already_qualified_by_others
