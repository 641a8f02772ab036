/*
 * Lists the places handed over in a parcelable ExhibitorLocationInitData, which args stores under
 * ARG_INIT_DATA, and opens a tapped place through placeOnMapIntent with the data's event id. An
 * injected factory builds the view model from that data, and each posted ExhibitorLocationState is
 * rendered as one title row followed by a row for each place. Nothing is loaded here: the list is
 * exactly what the caller passed in.
 */
package com.dravono.apps.feature.exhibitors.places

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.exhibitors.R
import com.valsafen.android.internal.placelist.PlaceItem
import com.valsafen.android.internal.placelist.TitleItem
import com.valsafen.android.internal.places.PlaceListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Where an exhibitor can be found: its booths; a booth opens on the venue map. */
@AndroidEntryPoint
class ExhibitorLocationListFragment : Hilt_ExhibitorLocationListFragment<ExhibitorLocationState, ExhibitorLocationViewModel>() {

    @Inject
    lateinit var navigator: com.valsafen.android.internal.t90.c

    @Inject
    lateinit var locationViewModelFactory: ExhibitorLocationViewModel.Factory

    /**
     * Read lazily on first use; requireNotNull throws when the fragment was created without args.
     */
    private val initData: ExhibitorLocationInitData by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_INIT_DATA, ExhibitorLocationInitData::class.java))
    }

    private val adapter = PlaceListAdapter { place ->
        startActivity(navigator.placeOnMapIntent(requireContext(), initData.eventId, place))
    }

    override fun createViewModel(): ExhibitorLocationViewModel {
        // A custom factory is needed because the view model takes initData in its constructor;
        // ViewModelProvider calls create only when this fragment has no instance yet, so a
        // configuration change keeps the first one.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                locationViewModelFactory.create(initData) as T
        }
        return ViewModelProvider(this, factory)[ExhibitorLocationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_exhibitor_locations, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain a RecyclerView with id placesList; the !! throws otherwise.
        view.findViewById<RecyclerView>(R.id.placesList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ExhibitorLocationListFragment.adapter
        }
    }

    override fun renderState(state: ExhibitorLocationState) {
        // For example, two places submit three items, the title and then both places in order; an
        // empty list still shows the title on its own.
        adapter.submit(listOf(TitleItem(getString(R.string.exhibitor_places_title))) + state.places.map(::PlaceItem), appColoringManager.f())
    }

    companion object {
        const val ARG_INIT_DATA = "initData"

        fun args(initData: ExhibitorLocationInitData) = Bundle().apply { putParcelable(ARG_INIT_DATA, initData) }
    }
}
