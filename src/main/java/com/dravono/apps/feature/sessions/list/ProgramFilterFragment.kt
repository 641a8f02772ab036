package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.programlist.m
import dagger.hilt.android.AndroidEntryPoint

/**
 * The program of a view: the filter sheet, with its search, over the list of the sessions. Its view
 * model gives the sheet the filters the program offers and the count of the sessions they leave.
 */
@AndroidEntryPoint
class ProgramFilterFragment : Hilt_ProgramFilterFragment<m, ProgramFilterViewModel>() {

    /** The list takes the program's own arguments (view, context, label, colour). */
    override fun createContentFragment() = ProgramListFragment().apply { arguments = Bundle(this@ProgramFilterFragment.requireArguments()) }

    override fun createViewModel(): ProgramFilterViewModel =
        ViewModelProvider(this)[ProgramFilterViewModel::class.java].also {
            it.initialize(
                requireArguments().getString(ProgramListArgs.KEY_VIEW_ID).orEmpty(),
                RequireParcelableReader(requireArguments(), ProgramListArgs.KEY_CONTENT_CONTEXT) as ContentContext,
                filterCommunicator,
            )
        }

    /** The program's title, once loaded, names the screen when it was opened without a label. */
    override fun renderState(state: m) = showTitle()

    /** The program's label is the title, set on every resume as the other lists of the event home do. */
    override fun onResume() {
        super.onResume()
        showTitle()
    }

    private fun showTitle() {
        (activity as? f0)?.p(requireArguments().getString(ProgramListArgs.KEY_LABEL).orEmpty().ifEmpty { viewModel.programTitle })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackgroundColor(requireArguments().getInt(ProgramListArgs.KEY_COLOR))
    }
}
