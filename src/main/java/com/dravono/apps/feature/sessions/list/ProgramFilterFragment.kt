package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.ErrorTextProvider
import dagger.hilt.android.AndroidEntryPoint

/** The program of a view: the filter sheet, with its search, over the list of the sessions. */
@AndroidEntryPoint
class ProgramFilterFragment : Hilt_ProgramFilterFragment<ErrorTextProvider, MainViewModel>() {

    /** The list takes the program's own arguments (view, context, label, colour). */
    override fun createContentFragment() = ProgramListFragment().apply { arguments = Bundle(this@ProgramFilterFragment.requireArguments()) }

    override fun createViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    override fun renderState(state: ErrorTextProvider) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackgroundColor(requireArguments().getInt(ProgramListArgs.KEY_COLOR))
    }
}
