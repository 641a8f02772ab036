/*
 * Shows details for one booth: a header with an icon, the booth name and an optional category,
 * then one tappable row per exhibitor, with a "get directions" button in a separate bottom bar.
 * BoothDetail builds both parts as lambdas and gives them, with an optional visible height, to
 * ComponentWithStickBottomBar. BoothTitle draws the header. Clicks are not handled here but passed
 * to the caller's callbacks.
 */
package com.valsafen.android.internal.bottomsheet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravono.apps.maps.expofp.R
import com.valsafen.android.internal.button.PrimaryButtonWithIcon
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.location.LocationDetails
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography
import com.valsafen.android.internal.theme.Spacing

/**
 * The booth detail screen
 */
@Composable
fun BoothDetail(
    locationDetails: LocationDetails,
    modifier: Modifier = Modifier,
    mainContentVisibleHeightInPx: Int? = null,
    onExhibitorItemClicked: (String, String) -> Unit,
    onDirectionClicked: () -> Unit
) {
    // The visible height is passed on unchanged, and null is the default. This composable never
    // reads it.
    ComponentWithStickBottomBar(
        mainContentVisibleHeightInPx = mainContentVisibleHeightInPx,
        modifier = modifier.fillMaxWidth(),
        mainContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null category is passed as is. BoothTitle decides whether to draw the second
                // line.
                BoothTitle(boothName = locationDetails.name, category = locationDetails.category)

                // Exhibitor rows appear in list order. With an empty exhibitor list, only the
                // title is shown. Every row uses the same bundled logo drawable.
                locationDetails.exhibitors.forEach {
                    ExhibitorItem(
                        exhibitorLogo = R.drawable.ic_exhibitor_logo,
                        exhibitorName = it.name,
                        exhibitorNameStyle = AppTypography.Body.regular
                    ) {
                        // The callback gets the display name first and the exhibitor id second.
                        // Each lambda captures its own `it`, so each row reports its own
                        // exhibitor.
                        onExhibitorItemClicked(it.name, it.exhibitor.id)
                    }
                }
            }
        },
        bottomBar = {
            PrimaryButtonWithIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .padding(Spacing.contentPadding),
                onPrimaryButtonClicked = { onDirectionClicked() },
                textButton = stringResource(R.string.get_directions),
                iconButton = R.drawable.ic_directions
            )
        }
    )
}

/**
 * The preview renders ProgramCardContainer with BoothCardContent, not BoothDetail itself.
 */
@Preview
@Composable
private fun BoothDetailPreview() {
    ProgramCardContainer(
        content = BoothCardContent
    )
}


@Composable
private fun BoothTitle(
    boothName: String,
    category: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(
                Spacing.contentPadding
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon. Only its width is
        // fixed, by the dimension resource.
        Icon(
            painter = painterResource(R.drawable.ic_booth),
            contentDescription = null,
            modifier =
            Modifier.width(dimensionResource(R.dimen.size_placeholder_logo))
        )
        Spacer(
            modifier = Modifier
                .width(
                    Spacing.itemSpacing
                )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = boothName,
                color = AppTheme.colors.textPrimary,
                style = AppTypography.title
            )
            // isNullOrBlank rejects null, "" and whitespace such as "  ", so no empty line or gap
            // appears. The check also smart-casts category to non-null inside.
            if(!category.isNullOrBlank()) {
                // The top padding adds spacing below the name only when a category is shown.
                Text(
                    text = category,
                    modifier = Modifier.padding(
                        top = Spacing.textSpacing
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTypography.Body.regular
                )
            }
        }
    }
}


@Preview
@Composable
private fun BoothTitlePreview() {
    // The title preview also goes through ProgramCardContainer, using BoothCardContentTitle.
    ProgramCardContainer(
        content = BoothCardContentTitle
    )
}
