package com.valsafen.android.internal.n4

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.valsafen.android.internal.s4.u

/** Compiled-form material3 Surface, as [y7.a]. */
fun Surface(
    modifier: Modifier?,
    shape: Shape?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: Any,
    composer: u?,
    changed: Int,
    default: Int,
) = y7.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default)
