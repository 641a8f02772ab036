package com.valsafen.android.internal.border

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** Every edge, for the border previews. */
class EdgePreviewProvider : PreviewParameterProvider<Edge> {
    override val values: Sequence<Edge> = Edge.values().asSequence()
}
