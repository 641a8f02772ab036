package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.injection.f0
import dagger.hilt.android.AndroidEntryPoint

/** The program of a view: the filter sheet, with its search, over the list of the sessions. */
@AndroidEntryPoint
class ProgramFilterFragment : Hilt_ProgramFilterFragment<ErrorTextProvider, MainViewModel>() {

    /** The list takes the program's own arguments (view, context, label, colour). */
    override fun createContentFragment() = ProgramListFragment().apply { arguments = Bundle(this@ProgramFilterFragment.requireArguments()) }

    override fun createViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    override fun renderState(state: ErrorTextProvider) {}

    /** The program's label is the title, set on every resume as the other lists of the event home do. */
    override fun onResume() {
        super.onResume()
        (activity as? f0)?.p(requireArguments().getString(ProgramListArgs.KEY_LABEL).orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackgroundColor(requireArguments().getInt(ProgramListArgs.KEY_COLOR))
    }
}
