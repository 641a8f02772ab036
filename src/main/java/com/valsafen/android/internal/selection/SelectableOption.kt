package com.valsafen.android.internal.selection

import java.io.Serializable

/** One option of a choice list, and whether it is chosen. */
data class SelectableOption<T : Serializable>(val value: T, val selected: Boolean = false) : Serializable
