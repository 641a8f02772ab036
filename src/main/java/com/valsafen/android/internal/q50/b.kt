/*
 * Builds the app theme from a coloring manager's current coloring and keeps it up to date. The
 * first coloring comes from f() when the composable enters; after that, the LiveData from e()
 * writes each new coloring into Compose state, which recomposes the theme. The primary and accent
 * colours feed both the design system's lightColors and material3's lightColorScheme.
 */
package com.valsafen.android.internal.q50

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
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.j60.AppTheme
import com.valsafen.android.internal.j60.lightColors

/**
 * The app theme coloured by the coloring manager: its current coloring, followed live, gives the
 * primary, accent and text colours of the design system and of material3.
 */
@Composable
fun b(coloringManager: com.valsafen.android.internal.b50.b, content: @Composable () -> Unit) {
    // remember is keyed on the manager, so a different manager re-reads its own coloring instead
    // of keeping the old one.
    var coloring by remember(coloringManager) { mutableStateOf(coloringManager.f()) }
    // observeForever ignores lifecycles, so onDispose must remove the observer. Without that, it
    // would outlive the composable and keep writing to dropped state.
    DisposableEffect(coloringManager) {
        val live = coloringManager.e()
        val observer = Observer<a> { coloring = it }
        live.observeForever(observer)
        onDispose { live.removeObserver(observer) }
    }
    // Color(Int) reads each value from the coloring as a packed ARGB colour.
    val primary = Color(coloring.f())
    val accent = Color(coloring.g())
    AppTheme(lightColors(primaryColor = primary, secondaryColor = accent, textColor = Color(coloring.h()))) {
        MaterialTheme(colorScheme = lightColorScheme(primary = primary, secondary = accent), content = content)
    }
}
