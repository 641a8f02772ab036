/*
 * Builds the detail panel for one exhibitor in a bottom sheet. ExhibitorDetail hands a content
 * column and a two-button bar to ComponentWithStickBottomBar, along with an optional visible
 * height. The click callbacks are not called here: they are passed unchanged down to the buttons,
 * the description row and each booth row, which call them on tap. The previews render these pieces
 * with sample data from sampleExhibitorDetails.
 */
package com.valsafen.android.internal.bottomsheet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravono.apps.maps.expofp.R
import com.valsafen.android.internal.buttons.IconActionButton
import com.valsafen.android.internal.buttons.LeadingIconButton
import com.valsafen.android.internal.designsystem.AppDimens
import com.valsafen.android.internal.designsystem.AppTextStyles
import com.valsafen.android.internal.designsystem.AppTheme
import com.valsafen.android.internal.model.BoothItem
import com.valsafen.android.internal.model.ExhibitorDetails
import com.valsafen.android.internal.model.ExhibitorIds
import com.valsafen.android.internal.preview.PreviewAppTheme
import kotlinx.collections.immutable.toImmutableList

/**
 * Lays out a full-width row on the theme background: a directions button with a leading icon, then
 * a bookmark icon button, separated by AppDimens.spacing.
 */
@Composable
private fun ExhibitorButtonsBar(
    modifier: Modifier = Modifier,
    onDirectionClicked: () -> Unit,
    onBookmarkButtonClicked: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(AppDimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing)
    ) {

        // With weight 1f, this button takes whatever width is left after the bookmark button and
        // the spacing, so the bookmark button keeps its natural size on any screen width.
        LeadingIconButton(
            modifier = Modifier
                .weight(weight = 1f),
            text = stringResource(R.string.directions),
            onClick = { onDirectionClicked() },
            leadingIcon = R.drawable.ic_directions,
        )

        IconActionButton(
            onClick = onBookmarkButtonClicked,
            icon = R.drawable.ic_bookmark,
        )
    }
}

@Preview
@Composable
private fun ExhibitorButtonsBarPreview() {
    PreviewAppTheme {
        Column(modifier = Modifier
            .fillMaxWidth()
        ) {
            ExhibitorButtonsBar(
                onDirectionClicked = { },
                onBookmarkButtonClicked = { }
            )
        }
    }
}

/**
 * Public entry point. mainContentVisibleHeightInPx defaults to null and is passed through
 * untouched, so callers that omit it get whatever ComponentWithStickBottomBar does with null.
 */
@Composable
fun ExhibitorDetail(
    exhibitorDetails: ExhibitorDetails,
    modifier: Modifier = Modifier,
    mainContentVisibleHeightInPx: Int? = null,
    onViewExhibitorDetailsInApp: (exhibitorId: String) -> Unit,
    onBoothItemClicked: (boothName: String, boothId: String) -> Unit,
    onDirectionClicked: () -> Unit,
    onBookmarkButtonClicked: () -> Unit,
) {
    ComponentWithStickBottomBar(
        modifier = modifier.fillMaxWidth(),
        content = {
            ExhibitorDetailsContent(
                exhibitorDetails = exhibitorDetails,
                onViewExhibitorDetailsInApp = onViewExhibitorDetailsInApp,
                onBoothItemClicked = onBoothItemClicked,
            )
        },
        bottomBar = {
            ExhibitorButtonsBar(
                onDirectionClicked = onDirectionClicked,
                onBookmarkButtonClicked = onBookmarkButtonClicked,
            )
        },
        mainContentVisibleHeightInPx = mainContentVisibleHeightInPx,
    )
}

/**
 * Draws the scrollable part of the panel in this order: header, spacer, description row, one row
 * per booth, and a trailing spacer. The description row's learn-more action reports only
 * exhibitorIds.exhibitorId. The eventId is not passed.
 */
@Composable
private fun ExhibitorDetailsContent(
    exhibitorDetails: ExhibitorDetails,
    onViewExhibitorDetailsInApp: (exhibitorId: String) -> Unit,
    onBoothItemClicked: (boothName: String, boothId: String) -> Unit,
) {
    // A null or empty boothItems list produces no booth rows. Each booth row turns off description
    // overflow and reports its own name and id. For the sample data, tapping the second row calls
    // onBoothItemClicked("Booth 1", "1").
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // banner & name
        ExhibitorHeader(
            imageUrl = exhibitorDetails.bannerImageUrl,
            exhibitorName = exhibitorDetails.exhibitorName,
        )

        // Separates the header from the description row.
        Spacer(modifier = Modifier.height(AppDimens.spacing))

        // exhibitor description
        ContentInfoWithTitle(
            iconResId = R.drawable.ic_description,
            description = exhibitorDetails.description,
            descriptionStyle = AppTextStyles.body,
            onLearnMoreClicked = {
                onViewExhibitorDetailsInApp(exhibitorDetails.exhibitorIds.exhibitorId)
            }
        )

        // booths
        exhibitorDetails.boothItems?.forEach { boothItem ->
            ContentInfoWithTitle(
                iconResId = R.drawable.ic_booth,
                description = boothItem.name,
                descriptionStyle = AppTextStyles.Accent.body,
                enableDescriptionOverflow = false,
                onLearnMoreClicked = {
                    onBoothItemClicked(boothItem.name, boothItem.id)
                }
            )
        }

        // Keeps a gap below the last row, which is the description row when there are no booths.
        Spacer(modifier = Modifier.height(AppDimens.spacing))
    }
}

/**
 * Previews the content column alone, without the button bar, using a non-empty banner value.
 */
@Preview
@Composable
private fun ExhibitorDetailsContentPreview() {
    PreviewAppTheme {
        ExhibitorDetailsContent(
            onViewExhibitorDetailsInApp = { },
            onBoothItemClicked = { _, _ -> },
            exhibitorDetails = remember {
                // Because this is wrapped in remember, the sample object is built once and is not
                // rebuilt on every recomposition of the preview.
                sampleExhibitorDetails(
                    bannerImageUrl = "bannerImageUrl"
                )
            }
        )
    }
}

/**
 * This preview is the same as the one above except that it passes an empty banner value, so the
 * header can be checked for that input.
 */
@Preview
@Composable
private fun ExhibitorDetailsContentWithoutBannerPreview() {
    PreviewAppTheme {
        ExhibitorDetailsContent(
            onViewExhibitorDetailsInApp = { },
            onBoothItemClicked = { _, _ -> },
            exhibitorDetails = remember {
                sampleExhibitorDetails(
                    bannerImageUrl = ""
                )
            }
        )
    }
}

/**
 * Previews the whole panel with the button bar and leaves mainContentVisibleHeightInPx at its null
 * default.
 */
@Preview
@Composable
private fun ExhibitorDetailsPreview() {
    PreviewAppTheme {
        ExhibitorDetail(
            onViewExhibitorDetailsInApp = { },
            onBoothItemClicked = { _, _ -> },
            onDirectionClicked = { },
            onBookmarkButtonClicked = { },
            exhibitorDetails = remember {
                sampleExhibitorDetails(
                    bannerImageUrl = "bannerImageUrl"
                )
            }
        )
    }
}

/**
 * The values are passed by position to ExhibitorDetails, so their order must match that
 * constructor. The ids are placeholder strings, and the booths come from a fixed three-item list.
 */
private fun sampleExhibitorDetails(bannerImageUrl: String?): ExhibitorDetails {
    return ExhibitorDetails(
        ExhibitorIds(
            exhibitorId = "exhibitorId",
            eventId = "eventId"
        ),
        bannerImageUrl,
        List(3) {
            // List(3) runs this with it = 0, 1 and 2, which gives booths with ids "0", "1", "2"
            // and names "Booth 0", "Booth 1", "Booth 2". The list is then converted with
            // toImmutableList.
            BoothItem(
                id = it.toString(),
                name = "Booth $it"
            )
        }.toImmutableList(),
        "",
        "Exhibitor",
        null,
        null
    )
}
