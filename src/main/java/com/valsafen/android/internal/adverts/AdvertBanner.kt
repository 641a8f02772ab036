package com.valsafen.android.internal.adverts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A sponsor banner: its text, opening the sponsor's link when tapped. */
@Composable
fun AdvertBanner(subtitleBanner: String, onClick: () -> Unit) {
    Text(subtitleBanner, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
