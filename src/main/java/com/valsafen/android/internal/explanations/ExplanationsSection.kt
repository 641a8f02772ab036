package com.valsafen.android.internal.explanations

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.valsafen.android.internal.coloring.ProductColoring

/** The notes of a meeting, one under the other, in the brand's text colour. */
@Composable
fun ExplanationsSection(explanations: List<Explanation>, coloring: ProductColoring) {
    Column {
        explanations.forEach { Text(it.text, color = Color(coloring.textColor)) }
    }
}
