package com.valsafen.android.internal.formmodel

/** One choice of a form: its [label], and whether it is [selected]. */
data class FormChoice(val id: String, val label: String, val selected: Boolean = false)
