package com.valsafen.android.internal.program.ui

/** A note in a videos list, such as why a group is empty. */
data class a(val text: String) : m
