/*
 * Hosts the exhibitor list as its content fragment, built from the list context and view id in its
 * arguments. The ARG_ keys are public so that ExhibitorsActivity.createIntent writes the same
 * extras under the same names. Each resume shows the label through the host activity, and the
 * colour is applied to the background once the view exists.
 */
package com.dravono.apps.feature.exhibitors.list

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.feature.exhibitors.R
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.injection.f0
import dagger.hilt.android.AndroidEntryPoint

/** The exhibitor directory: the filter sheet over the list of exhibitors. */
@AndroidEntryPoint
class ExhibitorsFragment : Hilt_ExhibitorsFragment<ErrorTextProvider, MainViewModel>() {

    private val args: Bundle by lazy { requireArguments() }

    override val emptyTextResId: Int get() = R.string.EXHIBITORS_EMPTY_MESSAGE

    /**
     * Both arguments are required; a missing one throws when the content is created.
     */
    override fun createContentFragment() = ExhibitorsListFragment.newInstance(
        requireNotNull(BundleCompat.getParcelable(args, ARG_CONTEXT, ExhibitorListContext::class.java)),
        requireNotNull(args.getString(ARG_VIEW_ID)),
    )

    override fun createViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    override fun renderState(state: ErrorTextProvider) {}

    /**
     * Runs on every resume, so the label is set again when the screen comes back. Nothing happens
     * if the activity is not an f0.
     */
    override fun onResume() {
        super.onResume()
        (activity as? f0)?.p(args.getString(ARG_LABEL).orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when no colour was passed.
        applyBackgroundColor(args.getInt(ARG_COLOR))
    }

    companion object {
        const val ARG_CONTEXT = "listContext"
        const val ARG_VIEW_ID = "viewId"
        const val ARG_LABEL = "label"
        const val ARG_COLOR = "color"
    }
}
