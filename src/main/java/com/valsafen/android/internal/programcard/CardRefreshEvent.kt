package com.valsafen.android.internal.programcard

/** The card asks its screen to load again. */
object CardRefreshEvent : OpenEvent()
