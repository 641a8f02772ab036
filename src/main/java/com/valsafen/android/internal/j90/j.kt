package com.valsafen.android.internal.j90

/** The event home's placeholder while the event loads. */
object j : h
