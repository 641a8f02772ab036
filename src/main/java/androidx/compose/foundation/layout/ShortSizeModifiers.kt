package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** fillMaxSize() under the short name the compiled callers use. */
fun Modifier.f(): Modifier = fillMaxSize()
