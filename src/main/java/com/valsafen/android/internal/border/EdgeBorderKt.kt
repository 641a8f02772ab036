/*
 * Draws a stroke along one side of a composable, optionally clipped to a shape's outline, and
 * shows it in previews. singleEdgeBorder converts the width to pixels in composition, then inside
 * drawWithCache gets the line endpoints from createEdgeLine and the clip path from createOutline,
 * painting the content first and the line over it. createEdgeLine insets each line by half the
 * stroke width so the stroke stays inside the bounds, and resolves Start and End against the
 * layout direction. The previews render each edge supplied by EdgePreviewProvider in both
 * left-to-right and right-to-left layouts.
 */
package com.valsafen.android.internal.border

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Preview
@Composable
private fun SingleEdgeBorderWithShapePreview(@PreviewParameter(EdgePreviewProvider::class) edge: Edge) {
    // The same shape goes to the card and to the border, so the clipped line follows the card's
    // rounded corners.
    val shape = RoundedCornerShape(55.dp)
    Box(
        modifier = Modifier.padding(10.dp),
    ) {
        ElevatedCard(shape = shape) {
            Box(
                modifier = Modifier
                    .width(150.dp)
                    .background(Color.Yellow)
                    .singleEdgeBorder(15.dp, Color.Red, edge, shape = shape),
                contentAlignment = Alignment.Center,
            ) {
                TextWithMode(edge = edge)
            }
        }
    }
}

@Preview
@Composable
private fun SingleEdgeBorderWithoutShapePreview(@PreviewParameter(EdgePreviewProvider::class) edge: Edge) {
    Box(
        modifier = Modifier
            .width(40.dp)
            .background(Color.Yellow)
            .singleEdgeBorder(3.dp, Color.Red, edge),
        contentAlignment = Alignment.Center,
    ) {
        TextWithMode(edge = edge)
    }
}

@Preview
@Composable
private fun SingleEdgeBorderWithoutShapeRtlPreview(@PreviewParameter(EdgePreviewProvider::class) edge: Edge) {
    // Forcing right-to-left here makes Start draw on the right side and End on the left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(
            modifier = Modifier
                .width(40.dp)
                .background(Color.Unspecified)
                .singleEdgeBorder(3.dp, Color.Red, edge),
            contentAlignment = Alignment.Center,
        ) {
            TextWithMode(edge = edge)
        }
    }
}

@Composable
private fun TextWithMode(edge: Edge) {
    Text(
        text = "${LocalLayoutDirection.current.name}\nedge: ${edge.name}",
        fontSize = 10.sp,
        textAlign = TextAlign.Center,
    )
}

// Start and End are resolved against the layout direction.
private fun createEdgeLine(size: Size, edge: Edge, widthInPx: Float, layoutDirection: LayoutDirection): EdgeLine {
    // Example: a 100x40 box with widthInPx 6 gives a Top line at y=3 from x=0 to x=100, so the
    // stroke covers y=0 to y=6 and stays inside the box.
    return when (edge) {
        Edge.Top -> EdgeLine(
            start = Offset(0f, widthInPx / 2f),
            end = Offset(size.width, widthInPx / 2f)
        )
        Edge.Bottom -> EdgeLine(
            start = Offset(0f, size.height - widthInPx / 2f),
            end = Offset(size.width, size.height - widthInPx / 2f)
        )
        // In right-to-left layouts Start maps to the physical right side, so it uses endEdgeLine.
        Edge.Start ->
            when (layoutDirection) {
                LayoutDirection.Ltr -> startEdgeLine(size, widthInPx)
                LayoutDirection.Rtl -> endEdgeLine(size, widthInPx)
            }
        Edge.End ->
            when (layoutDirection) {
                LayoutDirection.Ltr -> endEdgeLine(size, widthInPx)
                LayoutDirection.Rtl -> startEdgeLine(size, widthInPx)
            }
    }
}

/**
 * Applies the same minimum to width and height, giving a square minimum size.
 */
fun Modifier.defaultMinSize(size: Dp) = defaultMinSize(size, size)

private fun createOutline(shape: Shape, density: Density, size: Size, layoutDirection: LayoutDirection): Path {
    // The when is exhaustive over the three Outline kinds. Rounded and rectangular outlines are
    // turned into a Path because clipPath only accepts a Path.
    return when (val outline = shape.createOutline(size, layoutDirection, density)) {
        is Outline.Generic -> outline.path
        is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
        is Outline.Rectangle -> Path().apply { addRect(outline.rect) }
    }
}

private fun startEdgeLine(size: Size, widthInPx: Float): EdgeLine {
    return EdgeLine(
        start = Offset(widthInPx / 2f, 0f),
        end = Offset(widthInPx / 2f, size.height)
    )
}

/**
 * Example: width 100 and widthInPx 6 put the line at x=97, so the stroke spans x=94 to x=100.
 */
private fun endEdgeLine(size: Size, widthInPx: Float): EdgeLine {
    return EdgeLine(
        start = Offset(size.width - widthInPx / 2f, 0f),
        end = Offset(size.width - widthInPx / 2f, size.height)
    )
}

/**
 * Draws a line of [width] along a single [edge] over the content; with a [shape],
 * the line is clipped to the shape's outline.
 */
fun Modifier.singleEdgeBorder(width: Dp, color: Color, edge: Edge, shape: Shape? = null) = composed {
    // composed lets each use site read its own density. The pixel width is fixed here and captured
    // by the draw block below.
    val density = LocalDensity.current
    val widthInPx = with(density) { width.toPx() }
    this.drawWithCache {
        // The endpoints and outline are computed in the cache block, so they are built again only
        // when the cache is invalidated, for example by a size change, and not on every frame.
        val (start, end) = createEdgeLine(size, edge, widthInPx, layoutDirection)
        val outline = shape?.let { createOutline(it, density, size, layoutDirection) }
        onDrawWithContent {
            // Drawing the content first puts the line on top of it.
            drawContent()
            if (outline != null) {
                // With Intersect, only the part of the stroke inside the outline is painted, so
                // the line's ends are cut along the curved corners.
                clipPath(outline, ClipOp.Intersect) {
                    drawLine(
                        color = color,
                        start = start,
                        end = end,
                        strokeWidth = widthInPx
                    )
                }
            } else {
                // Without a shape, the full stroke is drawn across the whole edge.
                drawLine(color = color, start = start, end = end, strokeWidth = widthInPx)
            }
        }
    }
}
