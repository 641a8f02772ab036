/*
 * Reaches a ViewModel's coroutine scope from Java through the static a.
 */
package com.valsafen.android.internal.gb;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** androidx.lifecycle ViewModelKt under its relocated name. */
public final class n0 {
    private n0() {}

    /** getViewModelScope */
    public static CoroutineScope a(androidx.lifecycle.ViewModel viewModel) {
        // The scope is cancelled when the ViewModel is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
