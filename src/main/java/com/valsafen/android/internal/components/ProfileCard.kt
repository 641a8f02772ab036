/*
 * Shows a profile's name as a centred title over an optional position and company line.
 */
package com.valsafen.android.internal.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.valsafen.android.internal.profile.ProfileInfo
import com.valsafen.android.internal.theme.AppTypography

/** A person's name, with the position and company under it. */
@Composable
fun ProfileCard(profile: ProfileInfo) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Trim removes the edge space left when one name part is empty.
        Text(text = "${profile.firstName} ${profile.lastName}".trim(), style = AppTypography.title)
        // Null parts are dropped and the rest comma-joined; with neither present, the second line
        // is skipped.
        listOfNotNull(profile.position, profile.company).takeIf { it.isNotEmpty() }?.let { Text(text = it.joinToString(", ")) }
    }
}
