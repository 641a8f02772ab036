/*
 * Supplies both Boolean values to Compose previews, true first, then false.
 */
package com.valsafen.android.internal.bottomsheet2

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class BooleanPreviewProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean>
        get() = sequenceOf(true, false)
}
