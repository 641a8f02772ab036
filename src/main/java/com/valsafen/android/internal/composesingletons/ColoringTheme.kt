package com.valsafen.android.internal.composesingletons

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Observer
import com.valsafen.android.internal.b50.a as Coloring
import com.valsafen.android.internal.b50.b as ColoringManager

/**
 * A Material theme in the brand colours of [coloring], following its changes while shown:
 * primary = the brand colour, secondary = the accent, and the text colour on them.
 */
@Composable
fun b(coloring: ColoringManager, content: @Composable () -> Unit) {
    var current by remember(coloring) { mutableStateOf(coloring.f()) }
    DisposableEffect(coloring) {
        val observer = Observer<Coloring> { current = it }
        coloring.e().observeForever(observer)
        onDispose { coloring.e().removeObserver(observer) }
    }
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = Color(current.primaryColor),
            secondary = Color(current.accentColor),
            onPrimary = Color(current.textColor),
        ),
        content = content,
    )
}
