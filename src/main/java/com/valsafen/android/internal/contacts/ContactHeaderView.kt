/*
 * Draws one section header as a full-width row on the theme background: a bold title, then an
 * optional subtitle in the secondary text colour.
 */
package com.valsafen.android.internal.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.theme.AppTheme

/** A section header of the contact list: its title and, when given, a subtitle. */
@Composable
fun ContactHeaderView(title: String, subtitle: String?) {
    // The background is applied before padding, so the colour also covers the padded area.
    Row(Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(title, color = AppTheme.colors.textColor, fontWeight = FontWeight.Bold)
        // A null subtitle drops the spacer as well, so the title has no trailing gap. An empty
        // string still adds the 8 dp gap.
        if (subtitle != null) {
            Spacer(Modifier.width(8.dp))
            Text(subtitle, color = AppTheme.colors.textSecondary)
        }
    }
}
