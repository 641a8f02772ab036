package com.valsafen.android.internal.navigation

/** The app navigator as the meeting view model's factory names it. */
interface Navigator
