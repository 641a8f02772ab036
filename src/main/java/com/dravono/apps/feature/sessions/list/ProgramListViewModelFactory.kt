/*
 * Builds the program list view model from the fragment's current fields, not from the saved state
 * handle. create copies the view id, content context, label, color, date and aggregation into
 * ProgramListParams and passes them to the fragment's programViewModelFactory.
 */
package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valsafen.android.internal.programlist.ProgramListParams

class ProgramListViewModelFactory(
    fragment: Fragment,
    bundle: Bundle?,
    private val programListFragment: ProgramListFragment
) : AbstractSavedStateViewModelFactory(fragment, bundle) {

    /**
     * The result is cast to T, so the requested modelClass must match the type that
     * programViewModelFactory returns.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return programListFragment.programViewModelFactory.create(
            ProgramListParams(
                viewId = programListFragment.viewId,
                contentContext = programListFragment.contentContext,
                viewName = programListFragment.label,
                color = programListFragment.color,
                initialDate = programListFragment.date,
                aggregation = programListFragment.item?.aggregation(),
            )
        ) as T
    }
}
