/*
 * Shows a place's icon and name above a directions button by passing both as slots to
 * ComponentWithStickBottomBar: the row goes in topContent and the button in stickBottomBar. The
 * optional visible height is forwarded to that component unchanged. The exhibitor flag only
 * chooses the icon, and the button only calls onDirectionClicked. The preview renders the card
 * once for each value that BooleanPreviewProvider supplies.
 */
package com.valsafen.android.internal.bottomsheet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dravono.apps.maps.expofp.R
import com.valsafen.android.internal.button.ActionButton
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography
import com.valsafen.android.internal.theme.Spacing

/**
 * A blank name returns before any layout, so callers need not hide the card themselves;
 * mainContentVisibleHeightInPx defaults to null.
 */
@Composable
fun StandardPlaceInfo(
    locationName: String,
    isSelectedLocationExhibitor: Boolean,
    mainContentVisibleHeightInPx: Int? = null,
    onDirectionClicked: () -> Unit
) {
    // Nothing is shown for a blank location name.
    if (locationName.isBlank()) return

    // In the bottom bar, background comes before padding in the modifier chain, so the surface
    // colour also fills the padded area around the button.
    ComponentWithStickBottomBar(
        topContent = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Exhibitor locations get ic_exhibitor and all others get ic_location;
                // contentDescription is null because the name text beside the icon carries the
                // meaning.
                Icon(
                    painter = painterResource(
                        if (isSelectedLocationExhibitor) R.drawable.ic_exhibitor
                        else R.drawable.ic_location
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.icon_size))
                )
                // Inside a Row, a width spacer adds the horizontal gap between icon and text.
                Spacer(modifier = Modifier.width(Spacing.itemSpacing))
                Text(text = locationName, style = AppTypography.body())
            }
        },

        stickBottomBar = {
            ActionButton(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.surface)
                    .padding(Spacing.contentPadding),
                onClickButton = { onDirectionClicked() },
                label = stringResource(R.string.directions),
                icon = R.drawable.ic_directions
            )
        },
        mainContentVisibleHeightInPx = mainContentVisibleHeightInPx
    )
}

/**
 * Runs once per provider value, so both icon variants appear.
 */
@Preview
@Composable
private fun StandardPlaceInfoPreview(
    @PreviewParameter(BooleanPreviewProvider::class) isSelectedLocationExhibitor: Boolean
) {
    ProgramCardContainer {
        Surface {
            // Only the exhibitor flag varies; the visible height keeps its null default.
            StandardPlaceInfo(
                locationName = "Name",
                onDirectionClicked = {},
                isSelectedLocationExhibitor = isSelectedLocationExhibitor
            )
        }
    }
}
