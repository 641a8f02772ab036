package com.valsafen.android.internal.q50

import androidx.compose.runtime.Composable
import com.valsafen.android.internal.theme.AppTheme

/** The app theme in [coloring], under the name the session's summary calls it by. */
@Composable
fun a(coloring: com.valsafen.android.internal.b50.a, content: @Composable () -> Unit) = AppTheme(coloring = coloring, content = content)
