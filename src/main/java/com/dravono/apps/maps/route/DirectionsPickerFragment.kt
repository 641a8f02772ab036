/*
 * Lets the user pick an origin and a destination for a route. Edits, focus changes, the swap
 * button and the check box on the screen are passed to the view model. Its state comes back
 * through render, which writes it into the views. Its effects either close the screen and hand the
 * chosen route to the host activity, or show a message. The view model is built from the two ids
 * that newInstance stores in the arguments, so the fragment must be created through newInstance.
 */
package com.dravono.apps.maps.route

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.maps.R
import com.dravono.apps.maps.databinding.FragmentDirectionsPickerBinding
import com.valsafen.android.internal.b40.a
import com.valsafen.android.internal.injection.a
import com.valsafen.android.internal.e70.A0
import com.valsafen.android.internal.e70.I0
import com.valsafen.android.internal.e70.applyWithoutTextWatcher
import com.valsafen.android.internal.e70.h
import com.valsafen.android.internal.e70.j0
import com.valsafen.android.internal.e70.w0
import com.valsafen.android.internal.directions.DirectionsInitData
import com.valsafen.android.internal.directions.DirectionsPickerState
import com.valsafen.android.internal.xe0.k
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectionsPickerFragment : DirectionsParentFragment<DirectionsPickerState, DirectionsPickerViewModel>() {
    /**
     * The lambda given to the delegate clears the recycler view's adapter on the binding it
     * receives.
     */
    private var binding : FragmentDirectionsPickerBinding by a {
      it.recyclerView.adapter = null
  }

    /**
     * Attached to fromEditText, so each edit of the origin text is sent to onFromTextChanged.
     */
    private val destinationTextWatcher = object : j0() {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            viewModel.onFromTextChanged(editable.toString())
        }
    }
    /**
     * Attached to toEditText, so each edit of the destination text is sent to onToTextChanged.
     */
    private val venueTextWatcher = object : j0() {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            viewModel.onToTextChanged(editable.toString())
        }
    }

    /**
     * Pops the top entry of the activity's back stack, which closes this screen when it is on top.
     */
    private fun closeScreen() = requireActivity().supportFragmentManager.popBackStack()

    /**
     * A ShowRoute event closes the screen first and then passes both locations and the route to
     * the activity. requireNotNull throws if onAttach has not set the listener. Any other event
     * type is ignored.
     */
    private fun handleDirectionsEvent(event: DirectionsPickerEvent) {
        if (event is DirectionsPickerEvent.ShowRoute) {
            closeScreen()
            requireNotNull(routeSelectedListener).onRouteSelected(event.fromLocation, event.toLocation, event.route)
        } else if (event is DirectionsPickerEvent.ShowSnackBar) {
            requireContext().A0(event.messageRes)
        }
    }

    override fun render(state: DirectionsPickerState) {
        // Each field is written through applyWithoutTextWatcher with that same field's watcher:
        // origin text with destinationTextWatcher, destination text with venueTextWatcher.
        binding.fromEditText.applyWithoutTextWatcher(destinationTextWatcher) {
            h(state.fromText)
        }
        binding.toEditText.applyWithoutTextWatcher(venueTextWatcher) {
            h(state.toText)
        }
        binding.avoidStairsCheckBox.a(state.checked)

        // The list shows only for Results and the loading layout only for Loading, so Idle leaves
        // both as GONE.
        binding.recyclerView.visibility = if(state.results is RouteState.Results) View.VISIBLE else View.GONE
        binding.loadingLayout.root.visibility =
            if (state.results is RouteState.Loading) View.VISIBLE else View.GONE
        // Idle and Loading leave the adapter's items untouched, so earlier results stay in it
        // while the list is hidden. Results replaces the items and redraws the whole list.
        when (val routeState = state.results) {
            RouteState.Idle -> Unit
            RouteState.Loading -> Unit
            is RouteState.Results -> {
                resultsAdapter.n(routeState.results)
                resultsAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * After the parent applies its own coloring, one value from coloring.h() is used for the swap
     * icon tint, the toolbar title and the check box text.
     */
    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)
        binding.swapButton.imageTintList = coloring.h().I0()
        binding.toolbarLayout.toolbar.setTitleTextColor(coloring.h())
        binding.avoidStairsCheckBox.setTextColor(coloring.h())
    }

    /**
     * Set in onAttach from the host activity and null before that, which handleDirectionsEvent
     * rejects.
     */
    private var routeSelectedListener: OnRouteSelectedListener? = null

    /**
     * Read on first use from the arguments written by buildArguments. A missing key makes
     * requireNotNull throw.
     */
    private val destinationPlaceId: String by lazy {
        requireNotNull(requireArguments().getString(TO_PLACE_ID_KEY))
    }

    private val venueId: String by lazy {
        requireNotNull(requireArguments().getString(VENUE_ID_KEY))
    }

    /**
     * The first callback forwards the tapped item to onLocationSelected. The second asks the view
     * model to use the current location.
     */
    private val resultsAdapter = k(this,
        {
            viewModel.onLocationSelected(it)
        },
        {
            viewModel.useCurrentLocation()
        })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // OnRouteSelectedListener.
        routeSelectedListener = requireActivity() as OnRouteSelectedListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDirectionsPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = resultsAdapter

        // Focus listeners report only gaining focus, never losing it.
        binding.fromEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onFromFieldFocused()
            }
        }
        binding.toEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onToFieldFocused()
            }
        }

        binding.swapButton.setOnClickListener {
            viewModel.swapLocations()
        }

        binding.fromEditText.addTextChangedListener(destinationTextWatcher)
        binding.toEditText.addTextChangedListener(venueTextWatcher)
        // Uppercases only the first character of the hint, so "to" becomes "To".
        binding.toEditText.hint = getString(R.string.directions_to_hint).replaceFirstChar { it.uppercase() }

        binding.avoidStairsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onCheckedChanged(isChecked)
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
        // fragment lives on.
        viewModel.effects.observe(viewLifecycleOwner, ::handleDirectionsEvent)

        binding.toolbarLayout.toolbar.apply {
            setTitle(R.string.directions_title)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                closeScreen()
            }
        }

        // Shows the keyboard on the origin field only on first creation, not after a restore
        if (savedInstanceState == null) {
            binding.fromEditText.w0()
        }
    }

    override fun createViewModel(): DirectionsPickerViewModel {
        // The factory ignores the key, the class and the SavedStateHandle. It always builds the
        // view model from the injected factory with both argument ids, and the provider returns
        // that same instance for this fragment afterwards.
        return ViewModelProvider(this, object: AbstractSavedStateViewModelFactory(this@DirectionsPickerFragment, arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return meetingViewModelFactory.create(DirectionsInitData(destinationPlaceId, venueId)) as T
            }
        }).get(DirectionsPickerViewModel::class.java)
    }

    @Inject
    lateinit var meetingViewModelFactory: DirectionsPickerViewModel.Factory

    companion object Factory {
        private const val TO_PLACE_ID_KEY = "toPlaceId"
        private const val VENUE_ID_KEY = "venueId"

        /**
         * Stores both ids under the keys that destinationPlaceId and venueId read back.
         */
        private fun buildArguments(toPlaceId: String, venueId: String): Bundle {
            return Bundle().apply {
                putString(TO_PLACE_ID_KEY, toPlaceId)
                putString(VENUE_ID_KEY, venueId)
            }
        }

        fun newInstance(toPlaceId: String, venueId: String) = DirectionsPickerFragment().apply {
            arguments = buildArguments(toPlaceId, venueId)
        }
    }
}
