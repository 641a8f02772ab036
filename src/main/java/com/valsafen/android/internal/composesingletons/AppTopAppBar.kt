/*
 * Draws the app's top bar: a back arrow, a title with an optional subtitle line, optional trailing
 * actions and an optional bottom border. AppTopAppBar asks a view model for the subtitle context
 * of a screen context and passes the result to AppTopAppBarWithColor. AppTopAppBarWithColor puts
 * AppBarContent into the title slot of the Material3 TopAppBar. AppBarContent then picks a
 * one-line layout or a two-line layout from that context. PreviewableAppTopAppBar swaps in a fixed
 * subtitle inside preview tools, and the private previews render each piece with sample text.
 */
package com.valsafen.android.internal.composesingletons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valsafen.android.internal.appbar.ScreenContext
import com.valsafen.android.internal.appbar.SubtitleContext
import com.valsafen.android.internal.appbar.TopAppBarViewModel
import com.valsafen.android.internal.border.Edge
import com.valsafen.android.internal.border.edgeBorder
import com.valsafen.android.internal.components.AppTopAppBarDefaults
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

@com.valsafen.android.internal.h7.f
@Composable
private fun AppTopAppBarPreviewWithMenuElementPreview() {
    AppTopAppBarPreviewWithMenuElement()
}

/**
 * Makes the Scaffold 100dp tall with an empty body and a very long title, so the preview shows the
 * title cut off with an ellipsis; titleColor defaults to Color.Unspecified and is handed on
 * unchanged.
 */
@Composable
private fun AppTopAppBarPreview(contextTitle: SubtitleContext?, titleColor: Color = Color.Unspecified) {
    AppTheme {
        Scaffold(
            modifier = Modifier.height(100.dp),
            topBar = {
                AppTopAppBarWithColor(
                    title = "Title very long title super long title hiper long title",
                    titleColor = titleColor,
                    contextTitle = contextTitle,
                    onBackArrowPressed = { }
                )
            }
        ) { }
    }
}

@com.valsafen.android.internal.h7.f
@Composable
private fun AppTopAppBarWithSubtitlePreview() {
    AppTopAppBarPreview(contextTitle = SubtitleContext.Event("super long subtitle subtitle long test test 123 321 test test"))
}

@com.valsafen.android.internal.h7.f
@Composable
private fun AppTopAppBarWithoutSubtitlePreview() {
    AppTopAppBarPreview(contextTitle = null)
}

@com.valsafen.android.internal.h7.f
@Composable
private fun AppTopAppBarWithSubtitleAndCustomColorPreview() {
    AppTopAppBarPreview(contextTitle = SubtitleContext.Event("super long subtitle subtitle long test test 123 321 test test"), Color.Red)
}

/**
 * Renders the bar without a Scaffold and with one overflow icon, to show the actions row at the
 * end of the bar.
 */
@Composable
private fun AppTopAppBarPreviewWithMenuElement() {
    AppTheme {
        AppTopAppBarWithColor(
            title = "Title",
            contextTitle = null,
            onBackArrowPressed = { },
            actions = {
                IconButton(onClick = { }) {
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                }
            }
        )
    }
}

@com.valsafen.android.internal.h7.c
@Composable
private fun AppBarMultiTextWithIconPreview() {
    // Passing the event icon and label makes the subtitle row draw the icon before the text, while
    // the preview below passes nulls to show the text-only row.
    AppBarMultiText("this is title2", SubtitleWithIcon("this is subtitle", R.drawable.ic_event_subtitle, stringResource(R.string.event_subtitle_label)))
}

@com.valsafen.android.internal.h7.c
@Composable
private fun AppBarMultiTextWithoutIconPreview() {
    AppBarMultiText("this is title1", SubtitleWithIcon("this is subtitle", null, null))
}

@com.valsafen.android.internal.h7.c
@Composable
private fun AppBarSingleTextPreview() {
    AppBarSingleText(title = "one two three four ")
}

@com.valsafen.android.internal.h7.c
@Composable
private fun AppBarContentWithoutContextPreview() {
    AppBarContent(title = "this is title3", subtitleContext = null)
}

@com.valsafen.android.internal.h7.c
@Composable
private fun AppBarContentWithCommunityContextPreview() {
    AppBarContent(title = "this is title5", subtitleContext = SubtitleContext.Community(""))
}

@com.valsafen.android.internal.h7.c
@Composable
private fun AppBarContentWithEventContextPreview() {
    AppBarContent(title = "this is title4", subtitleContext = SubtitleContext.Event("example event title"))
}

/**
 * Picks the layout from the subtitle context: null gives the single large title line, Event gives
 * two lines with the event icon and label, and Community gives two lines with text only. Because
 * the when is used as a value, it must cover every subtype, so a new SubtitleContext kind needs
 * its own branch here.
 */
@Composable
fun AppBarContent(title: String, subtitleContext: SubtitleContext?) {
    // let returns the Unit result of AppBarMultiText rather than null, so the elvis fallback to
    // AppBarSingleText runs only when subtitleContext itself is null.
    subtitleContext?.let {
        val subsWithIcon = when (subtitleContext) {
            is SubtitleContext.Event ->
                SubtitleWithIcon(text = subtitleContext.text, icon = R.drawable.ic_event_subtitle, stringResource(id = R.string.event_subtitle_label))

            is SubtitleContext.Community ->
                SubtitleWithIcon(text = subtitleContext.text, icon = null, null)
        }
        AppBarMultiText(
            title = title,
            subtitleWithIcon = subsWithIcon
        )
    } ?: AppBarSingleText(title = title)
}

/**
 * Stacks the title, in the smaller title style, above a subtitle row; each of the two lines is
 * held to one line and ends in an ellipsis when the text is too long.
 */
@Composable
fun AppBarMultiText(title: String, subtitleWithIcon: SubtitleWithIcon) {
    return Column {
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.appBarTitleSmall
        )

        // The subtitle row takes onSurfaceVariant as its content color. The Icon tints with it by
        // default, and the Text uses it unless its style sets a color; the title above stays
        // outside this provider.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no icon the row holds only the text, so the 4dp gap before the text
                // disappears as well.
                subtitleWithIcon.icon?.let { icon ->
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
                Text(
                    text = subtitleWithIcon.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.appBarSubtitle
                )
            }
        }
    }
}

/**
 * Used when there is no subtitle, in the larger appBarTitle style rather than the appBarTitleSmall
 * style of the two-line layout.
 */
@Composable
fun AppBarSingleText(title: String) = Text(
    text = title,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = AppTypography.appBarTitle
)

@Composable
fun PreviewableAppTopAppBar(
    title: String,
    screenContext: ScreenContext,
    onBackArrowPressed: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    withBottomEdgeBorder: Boolean = true
) {
    // Preview tools set LocalInspectionMode to true, so this branch draws the bar with a fixed
    // Event subtitle and never creates the view model; screenContext is used only outside
    // previews.
    if (LocalInspectionMode.current) {
        AppTopAppBarWithColor(
            title = title,
            contextTitle = SubtitleContext.Event("Example"),
            onBackArrowPressed = onBackArrowPressed,
            withBottomEdgeBorder = withBottomEdgeBorder,
            actions = actions
        )
    } else {
        AppTopAppBar(
            title = title,
            screenContext = screenContext,
            onBackArrowPressed = onBackArrowPressed,
            actions = actions,
            withBottomEdgeBorder = withBottomEdgeBorder
        )
    }
}

@Composable
fun AppTopAppBar(
    title: String,
    screenContext: ScreenContext,
    onBackArrowPressed: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    withBottomEdgeBorder: Boolean = true,
    viewModel: TopAppBarViewModel = viewModel(),
) {
    // Collects the subtitle context that the view model gives for this screen context. Until the
    // first value arrives it is null and the bar shows the single title line, switching to two
    // lines if a context then comes in. The default view model comes from the nearest
    // ViewModelStoreOwner.
    val contextTitle by viewModel.subtitleContext(screenContext).collectAsState(initial = null)

    AppTopAppBarWithColor(
        title = title,
        contextTitle = contextTitle,
        onBackArrowPressed = onBackArrowPressed,
        withBottomEdgeBorder = withBottomEdgeBorder,
        actions = actions
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopAppBarWithColor(
    title: String,
    titleColor: Color = Color.Unspecified,
    contextTitle: SubtitleContext?,
    onBackArrowPressed: () -> Unit,
    withBottomEdgeBorder: Boolean = true,
    actions: (@Composable RowScope.() -> Unit)? = null
) {
    // When withBottomEdgeBorder is true, the bar gets a 1dp line on its bottom edge in
    // outlineVariant; otherwise the plain Modifier adds nothing.
    val borderModifier = when (withBottomEdgeBorder) {
        true -> Modifier.edgeBorder(1.dp, MaterialTheme.colorScheme.outlineVariant, Edge.Bottom)
        else -> Modifier
    }
    // Chaining onto the empty Modifier gives the same chain as borderModifier alone.
    val modifierWithBorder = Modifier.then(
        other = borderModifier
    )
    // titleColor reaches the bar only through this color set; the other arguments do not touch it.
    val color = AppTopAppBarDefaults.colors(titleColor)
    TopAppBar(
        title = {
            AppBarContent(title, contextTitle)
        },
        modifier = modifierWithBorder,
        navigationIcon = {
            IconButton(
                onClick = { onBackArrowPressed() }
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (actions != null) {
                // Reached only when actions is non-null, so a null leaves the slot empty.
                // Otherwise the caller's items sit 16dp in from both sides, 16dp apart and
                // centered vertically.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The actions run in the app bar's own row scope, not in this inner row's.
                    actions.invoke(this@TopAppBar)
                }
            }
        },
        colors = color
    )
}
