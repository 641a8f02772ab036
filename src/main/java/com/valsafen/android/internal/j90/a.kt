package com.valsafen.android.internal.j90

/** The event's shortcuts: its views, each opening a screen. */
data class a(val views: List<com.valsafen.android.internal.c90.n>) : h
