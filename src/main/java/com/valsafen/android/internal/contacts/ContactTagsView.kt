/*
 * Shows each tag of a ContactTagGroup as an outlined, tappable chip in a single row that scrolls
 * sideways when the chips overflow.
 */
package com.valsafen.android.internal.contacts

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.contactlist.ContactTag
import com.valsafen.android.internal.contactlist.ContactTagGroup
import com.valsafen.android.internal.theme.AppTheme

/** The tags in use, in a row that scrolls sideways; a tap hands the tag to [onTagClicked]. */
@Composable
fun ContactTagsView(group: ContactTagGroup, onTagClicked: (ContactTag) -> Unit) {
    // rememberScrollState keeps the scroll offset across recompositions. Padding comes after
    // horizontalScroll, so the 8 dp padding scrolls with the chips.
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips appear in the group's order, 8 dp apart. In each chip the border comes before
        // clickable and padding, so both the outline and the touch area include the 12 by 4 dp
        // inner padding.
        group.tags.forEach { tag ->
            Text(
                tag.name,
                color = AppTheme.colors.accent,
                modifier = Modifier
                    .border(1.dp, AppTheme.colors.accent, RoundedCornerShape(16.dp))
                    .clickable { onTagClicked(tag) }
                    .padding(horizontal = 12.dp, vertical = 4.dp),
            )
        }
    }
}
