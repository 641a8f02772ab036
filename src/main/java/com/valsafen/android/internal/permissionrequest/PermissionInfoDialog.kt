/*
 * Lays out a permission explanation in Compose as one centred column: title, description, a filled
 * Allow button and a text button to decline, each wired straight to its callback. Both button
 * labels come from string resources. The second overload takes a Composer and change flags and
 * runs the same composable through u.call.
 */
package com.valsafen.android.internal.permissionrequest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravono.apps.android.R
import com.valsafen.android.internal.permissionmodel.PermissionInfo
import com.valsafen.android.internal.s4.u

/** Explains a permission: its title and reason, then Allow and Not now. */
@Composable
fun PermissionInfoDialog(
    permissionInfo: PermissionInfo,
    onAllowButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
) {
    // fillMaxSize with Arrangement.Center keeps the whole block vertically centred on any screen
    // height. The 32dp side padding keeps the centred text off the edges.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = permissionInfo.title,
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        // A 16dp gap separates the title from the description.
        Spacer(Modifier.height(16.dp))
        Text(
            text = permissionInfo.description,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        // The larger 32dp gap sets the buttons apart from the explanatory text.
        Spacer(Modifier.height(32.dp))
        // Allow is the filled, full-width primary action; tapping it only calls
        // onAllowButtonClicked and does not request anything itself.
        Button(onClick = onAllowButtonClicked, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.permission_info_allow))
        }
        // The decline action is a lower-emphasis TextButton of the same width, placed directly
        // under Allow.
        TextButton(onClick = onCancelButtonClicked, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.permission_info_cancel))
        }
    }
}

/** The same, called in compiled form: the composer and its change flags last. */
@JvmName("PermissionInfoDialogCompiled")
fun PermissionInfoDialog(
    permissionInfo: PermissionInfo,
    onAllowButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
    composer: Composer?,
    changed: Int,
) {
    // The composer must not be null, because !! throws NullPointerException before anything is
    // drawn.
    u.call(composer!!) { PermissionInfoDialog(permissionInfo, onAllowButtonClicked, onCancelButtonClicked) }
}
