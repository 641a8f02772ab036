package com.valsafen.android.internal.leadqualification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravono.apps.feature.people.R

/**
 * The lead qualification card: the qualification status, the event and exhibitor it is for (each
 * of which can be changed), and the button that opens the qualification form.
 */
@Composable
fun LeadQualificationContent(
    qualificationEvent: String?,
    exhibitor: String?,
    status: String,
    onQualifyClick: () -> Unit,
    onChangeQualifyEventClick: () -> Unit,
    onChangeExhibitorClick: () -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        BasicText(stringResource(R.string.lead_qualification_title))
        BasicText(status)
        if (qualificationEvent != null) {
            BasicText(qualificationEvent, Modifier.clickable(onClick = onChangeQualifyEventClick))
        }
        if (exhibitor != null) {
            BasicText(exhibitor, Modifier.clickable(onClick = onChangeExhibitorClick))
        }
        BasicText(stringResource(R.string.lead_qualification_qualify), Modifier.clickable(onClick = onQualifyClick).padding(top = 8.dp))
    }
}
