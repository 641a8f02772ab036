package com.valsafen.android.internal.theme

/** The design system's button styles that the app uses. */
@Suppress("EnumEntryName")
enum class ButtonStyles { text }
