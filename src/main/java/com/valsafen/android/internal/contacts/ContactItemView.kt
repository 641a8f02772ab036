/*
 * Draws one contact as a tappable column with its name, a line of job title and company, and its
 * tags, followed by an optional divider. The whole item, tags included, is passed back on tap.
 */
package com.valsafen.android.internal.contacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.contactlist.ContactItem
import com.valsafen.android.internal.theme.AppTheme

/** One contact: name, job title and company, its tags; a tap hands the contact to [onClick]. */
@Composable
fun ContactItemView(item: ContactItem, showSeparator: Boolean, onClick: (ContactItem) -> Unit) {
    val contact = item.person.data
    // The clickable sits on the outer column, so the padding and the divider area respond to taps
    // as well.
    Column(Modifier.fillMaxWidth().clickable { onClick(item) }) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(contact.name, color = AppTheme.colors.textColor, fontWeight = FontWeight.Bold)
            // The job title and company are joined with a middle dot, and m() falls back to the
            // organisation's name. With only a company, that company shows alone; with neither,
            // the line is left out.
            listOfNotNull(contact.i(), contact.m()).joinToString(" · ").takeIf { it.isNotEmpty() }?.let {
                Text(it, color = AppTheme.colors.textSecondary)
            }
            // Tag names are shown comma-separated in the accent colour, and nothing is shown when
            // there are no tags.
            if (item.tags.isNotEmpty()) {
                Text(item.tags.joinToString(", ") { it.name }, color = AppTheme.colors.accent)
            }
        }
        // The divider sits outside the padded column, so it spans the full width.
        if (showSeparator) {
            Divider(color = AppTheme.colors.outline)
        }
    }
}
