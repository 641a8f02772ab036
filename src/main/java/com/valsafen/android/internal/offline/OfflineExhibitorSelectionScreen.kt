/*
 * Lists the given exhibitors under a title. Tapping one sends its id back through
 * resultNavigator.navigateBack, so the calling screen gets a String result.
 */
package com.valsafen.android.internal.offline

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravono.apps.android.R
import com.valsafen.android.internal.model.Exhibitor
import com.valsafen.android.internal.result.ResultBackNavigator

/** The exhibitors to qualify for; a tap goes back with the exhibitor's id. */
@Composable
fun OfflineExhibitorSelectionScreen(exhibitors: ArrayList<Exhibitor>, resultNavigator: ResultBackNavigator<String>) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.offline_qualification_select_exhibitor), style = MaterialTheme.typography.titleLarge)
        // An empty list shows only the title. clickable comes before padding, so the vertical
        // padding is part of each row's tap area.
        exhibitors.forEach { exhibitor ->
            Text(exhibitor.name, Modifier.fillMaxWidth().clickable { resultNavigator.navigateBack(exhibitor.id) }.padding(vertical = 12.dp))
        }
    }
}
