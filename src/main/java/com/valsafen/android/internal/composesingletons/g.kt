package com.valsafen.android.internal.composesingletons

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/** A fragment's view that composes [content] in the app theme of [coloring], disposed with the fragment's view. */
fun g(fragment: Fragment, context: Context, coloring: com.valsafen.android.internal.b50.b, content: @Composable () -> Unit): View =
    ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { com.valsafen.android.internal.q50.b(coloring, content) }
    }
