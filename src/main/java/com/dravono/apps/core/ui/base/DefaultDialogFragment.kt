/*
 * Dialog base that gets MainViewModel from a provider scoped to the fragment itself, so each
 * dialog has its own instance; renders nothing.
 */
package com.dravono.apps.core.ui.base

import androidx.lifecycle.ViewModelProvider
import com.valsafen.android.internal.injection.m0

abstract class DefaultDialogFragment : MvvmDialogFragment<m0, MainViewModel>() {
    override fun onRenderState(state: m0) {}
    override fun createViewModel(): MainViewModel {
        return ViewModelProvider(this).get(MainViewModel::class.java)
    }
}
