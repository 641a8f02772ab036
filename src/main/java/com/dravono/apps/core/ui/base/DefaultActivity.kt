/*
 * Base activity whose MainViewModel is scoped to the activity through ViewModelProvider; bindState
 * ignores every state.
 */
package com.dravono.apps.core.ui.base

import androidx.lifecycle.ViewModelProvider
import com.valsafen.android.internal.injection.m0

abstract class DefaultActivity : MvvmActivity<m0, MainViewModel>() {
    override fun createViewModel() = ViewModelProvider(this).get(MainViewModel::class.java)
    override fun bindState(state: m0) {}
}
