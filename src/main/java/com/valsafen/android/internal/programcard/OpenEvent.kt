package com.valsafen.android.internal.programcard

/** What a program card inside a screen reports to the screen that holds it. */
sealed class OpenEvent
