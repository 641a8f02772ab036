/*
 * Stacks a main content and a bottom bar in one custom layout, pairing each child with its
 * measurable through a layout id. Both children are measured with the parent's constraints, and
 * the reported height is the sum of their heights. The main content sits at the top. Without a
 * visible height the bar follows directly below it; with one, the bar is pinned to the bottom of
 * that visible height and can overlap the main content. The remaining functions show it in
 * previews.
 */
package com.valsafen.android.internal.bottomsheet2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.border.Edge
import com.valsafen.android.internal.border.edgeBorder
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.theme.AppTheme

@Suppress("ktlint:standard:function-naming")
@Composable
fun ComponentWithStickBottomBar(
    modifier: Modifier = Modifier,
    mainContent: @Composable BoxScope.() -> Unit,
    barContent: @Composable BoxScope.() -> Unit,
    mainContentVisibleHeightInPx: Int? = null,
) {
    // Keyed on the visible height, so a new value builds a new policy that captures it; without
    // the key the lambda would keep the first value.
    val measurePolicy =
        remember(mainContentVisibleHeightInPx) {
            MeasurePolicy { measurables, constraints ->
                val mainContentMeasurable = measurables.findMeasurable(mainContentLayoutId)
                val bottomBarMeasurable = measurables.findMeasurable(bottomBarLayoutId)

                // Both children receive the same full constraints, so the available height is not
                // split between them.
                val mainContentPlaceable = mainContentMeasurable.measure(constraints)
                val bottomBarPlaceable = bottomBarMeasurable.measure(constraints)

                // For example, a 800 px main content and a 100 px bar report a height of 900.
                val totalHeight = mainContentPlaceable.height + bottomBarPlaceable.height

                layout(constraints.maxWidth, totalHeight) {
                    mainContentPlaceable.place(0, 0)
                    // Without a visible height the bar sits right below the main content,
                    // otherwise it sticks to the bottom of the visible part.
                    val barY =
                        if (mainContentVisibleHeightInPx == null) {
                            mainContentPlaceable.height
                        } else {
                            (mainContentVisibleHeightInPx - bottomBarPlaceable.height)
                                .coerceAtLeast(0)
                        }
                    // With a visible height of 500 and a 100 px bar the bar lands at y 400, over
                    // the main content; a visible height of 60 gives -40, clamped to 0.
                    bottomBarPlaceable.place(0, barY)
                }
            }
        }

    // The layout ids set here must match the ones the measure policy looks up, or measuring fails.
    Layout(
        content = {
            Box(Modifier.layoutId(mainContentLayoutId), contentAlignment = Alignment.TopStart) { mainContent() }
            Box(
                Modifier
                    .edgeBorder(width = 1.dp, color = AppTheme.colors.divider, edge = Edge.Top)
                    .layoutId(bottomBarLayoutId),
                contentAlignment = Alignment.TopStart,
            ) { barContent() }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@Composable
internal fun ComponentWithStickBottomBarForPreview(mainContentVisibleHeightInPx: Int? = null) {
    ComponentWithStickBottomBar(
        mainContent = StickyBottomBarComposables.lambda3,
        barContent = StickyBottomBarComposables.lambda4,
        mainContentVisibleHeightInPx = mainContentVisibleHeightInPx,
    )
}

@Preview(heightDp = 300)
@Composable
private fun ComponentWithStickBottomBarOnBottomSheetPreview() {
    ProgramCardContainer(content = StickyBottomBarComposables.lambda8)
}

@com.valsafen.android.internal.h7.f
@Composable
private fun ComponentWithStickBottomBarWithNullPreview() {
    ProgramCardContainer(content = StickyBottomBarComposables.lambda2)
}

/**
 * Takes the first child whose layout id matches, so a duplicate id is ignored; a missing id throws
 * IllegalStateException through error.
 */
private fun List<Measurable>.findMeasurable(id: String): Measurable = firstOrNull { it.layoutId == id } ?: error("$id not found")

/**
 * Shared by the child tagging in the Layout content and the lookups in the measure policy.
 */
private const val mainContentLayoutId = "mainContent"
private const val bottomBarLayoutId = "bottomBar"
