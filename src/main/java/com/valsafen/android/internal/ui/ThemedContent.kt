package com.valsafen.android.internal.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.valsafen.android.internal.b50.b

/** Sets the activity's compose content inside the app theme coloured by [coloringManager]. */
fun ComponentActivity.setThemedContent(coloringManager: b, content: @Composable () -> Unit) {
    setContent { com.valsafen.android.internal.q50.b(coloringManager, content) }
}
