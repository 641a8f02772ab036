package com.valsafen.android.internal.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/** A copy of [extras] that a view model factory may add to. */
fun withDefaultExtras(extras: CreationExtras): CreationExtras = MutableCreationExtras(extras)
