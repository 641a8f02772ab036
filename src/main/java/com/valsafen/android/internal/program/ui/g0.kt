package com.valsafen.android.internal.program.ui

/** The title of a group of videos. */
data class g0(val title: String) : m
