/*
 * Draws one section title as bold, full-width text on the given background, with 16 dp side
 * padding and 4 dp vertical padding.
 */
package com.valsafen.android.internal.sectionedlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The title of the section at the top of a sectioned list. */
@Composable
fun SectionHeader(title: String, background: Color, textColor: Color) {
    // background comes before padding in the chain, so the colour also fills the padded area; in
    // the reverse order the padding would stay uncoloured.
    Text(
        text = title,
        color = textColor,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().background(background).padding(horizontal = 16.dp, vertical = 4.dp),
    )
}
