package com.valsafen.android.internal.preview

import androidx.compose.ui.tooling.preview.Preview

/** The preview a component is shown in. */
@Preview(name = "Light", showBackground = true)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class PreviewToolkit
