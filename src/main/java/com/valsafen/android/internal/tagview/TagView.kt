/*
 * Renders a rounded tag label in Compose: a Row with a themed background holding centered text and
 * an optional trailing icon. Both colors fall back to the theme's tag colors when the caller
 * leaves them as Color.Unspecified. The row becomes clickable with a bounded ripple only when a
 * click listener is supplied. The previews wrap the tag in ProgramCardContainer with a fixed
 * sample label.
 */
package com.valsafen.android.internal.tagview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.ui.R
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.theme.AppDimensions
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

@Composable
fun TagView(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    @DrawableRes trailingIconRes: Int? = null,
    onClickListener: (() -> Unit)? = null
) {
    // Color.Unspecified is the default, so any explicit color the caller passes, including
    // Color.Transparent, replaces the theme's tagBackground.
    val backgroundColorPlaceholder =
        if (backgroundColor != Color.Unspecified) backgroundColor else AppTheme.colors.tagBackground

    // Background, click handling and minimum height come before padding in the chain, so the
    // colored shape and the touch target both cover the padding area as well as the content.
    Row(
        modifier = modifier
            .background(backgroundColorPlaceholder, RoundedCornerShape(AppDimensions.spacing))
            // Only clickable when a listener is given
            .then(
                if (onClickListener != null) {
                    // The interaction source is remembered so that the ripple state carries over
                    // between recompositions instead of being recreated each time.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = true),
                        onClick = { onClickListener() }
                    )
                } else {
                    Modifier
                }
            )
            .defaultMinSize(minHeight = dimensionResource(R.dimen.tag_min_height))
            .padding(horizontal = AppDimensions.horizontalPadding, vertical = AppDimensions.spacing),
        horizontalArrangement = Arrangement.spacedBy(AppDimensions.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This uses the same sentinel fallback as the background, taking the theme's tagContent
        // color when no text color is given.
        val textColorPlaceholder =
            if (textColor != Color.Unspecified) textColor else AppTheme.colors.tagContent

        Text(
            text = text,
            modifier = Modifier,
            color = textColorPlaceholder,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.tagLabel
        )

        // The icon is added only when a resource id is given, and the row's spacedBy arrangement
        // puts the spacing gap between it and the text.
        trailingIconRes?.let {
            Icon(
                painterResource(it),
                "",
                modifier = Modifier.size(dimensionResource(R.dimen.tag_icon_size))
            )
        }
    }
}

@Preview
@Composable
private fun TagViewPreview() =
    ProgramCardContainer {
        TagView(sampleTag, modifier = Modifier.padding(16.dp))
    }

@Preview
@Composable
private fun TagViewPreview2() =
    ProgramCardContainer {
        TagView(sampleTag, modifier = Modifier.padding(16.dp))
    }

/**
 * The no-op listener makes this preview show the clickable variant with a trailing icon.
 */
@Preview
@Composable
private fun TagViewWithIconPreview() =
    ProgramCardContainer { TagView(sampleTag, modifier = Modifier.padding(16.dp), trailingIconRes = R.drawable.ic_plus, onClickListener = {}) }

private const val sampleTag = "Central African Republic"
