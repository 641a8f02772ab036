package com.valsafen.android.internal.gb

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as realViewModelScope

/** androidx.lifecycle viewModelScope under its relocated package. */
val ViewModel.viewModelScope: CoroutineScope
    get() = realViewModelScope
