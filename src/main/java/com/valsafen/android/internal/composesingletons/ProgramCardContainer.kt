package com.valsafen.android.internal.composesingletons

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.valsafen.android.internal.b50.b
import com.valsafen.android.internal.j60.AppTheme
import com.valsafen.android.internal.j60.CurrentTheme
import com.valsafen.android.internal.j60.lightColors

/**
 * The design system's container: the app theme (coloured by [coloringManager] when there is one,
 * else the light scheme) over a card-coloured surface.
 */
@Composable
fun ProgramCardContainer(coloringManager: b? = null, content: @Composable () -> Unit) {
    if (coloringManager != null) {
        com.valsafen.android.internal.q50.b(coloringManager) { CardSurface(content) }
    } else {
        AppTheme(lightColors()) { CardSurface(content) }
    }
}

/** The same container, for callers that name the manager colorManager, with a [modifier]. */
@Composable
fun ProgramCardContainer(modifier: Modifier = Modifier, colorManager: b?, content: @Composable () -> Unit) {
    Box(modifier) { ProgramCardContainer(coloringManager = colorManager, content = content) }
}

/**
 * A content view for [fragment] showing [content] in the container; the composition lives as long
 * as the fragment's view.
 */
fun ProgramCardContainer(
    fragment: Fragment,
    context: Context,
    coloringManager: b,
    content: @Composable () -> Unit,
): View = ComposeView(context).apply {
    // The view tree's owner is the fragment's view lifecycle once the view is attached.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent { ProgramCardContainer(coloringManager = coloringManager, content = content) }
}

@Composable
private fun CardSurface(content: @Composable () -> Unit) {
    Surface(color = CurrentTheme.colors.card, contentColor = CurrentTheme.colors.text, content = content)
}
