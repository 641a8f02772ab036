/*
 * Hosts a PeopleListFragment for the view id and content context in its arguments. It shows the
 * arguments' title through the activity on each resume and paints the arguments' color as the
 * background.
 */
package com.dravono.apps.feature.people.list.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.injection.f0
import dagger.hilt.android.AndroidEntryPoint

/** The people list screen: the filter sheet over the list of people. */
@AndroidEntryPoint
class PeopleFragment : Hilt_PeopleFragment<ErrorTextProvider, MainViewModel>() {

    /**
     * Parsed on first use, so the arguments must be set before any member that reads them runs.
     */
    private val args by lazy { PeopleListActivityArgs.fromBundle(requireArguments()) }

    override val emptyTextResId: Int get() = R.string.people_list_empty

    override fun createContentFragment() = PeopleListFragment.newInstance(args.contentContext, args.viewId)

    override fun createViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    override fun renderState(state: ErrorTextProvider) {}

    override fun onResume() {
        // The title is set on every resume, and only when the activity is an f0.
        super.onResume()
        (activity as? f0)?.p(args.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackgroundColor(args.color)
    }
}
