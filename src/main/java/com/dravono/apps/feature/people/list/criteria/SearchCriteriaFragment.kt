/*
 * Lets the user build a set of text search criteria held by SearchCriteriaViewModel. Typed or
 * suggested terms are trimmed, checked against a two-character minimum and added, and the list is
 * shown as wrapping tags that remove their criterion when tapped. An AutocompleteManager built on
 * the view model feeds a SuggestionAdapter. Both are created in onCreate, attached to each new
 * view in onViewCreated and detached in onDestroyView. Criteria load once on creation and again on
 * swipe-to-refresh.
 */
package com.dravono.apps.feature.people.list.criteria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.databinding.FragmentSearchCriteriaBinding
import com.valsafen.android.internal.autocomplete.AutocompleteManager
import com.valsafen.android.internal.autocomplete.SuggestionAdapter
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.extensions.onTextChanged
import com.valsafen.android.internal.extensions.themed
import com.valsafen.android.internal.extensions.toColorStateList
import com.valsafen.android.internal.injection.TitleBarControl
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.recycler.SpacingItemDecoration
import com.valsafen.android.internal.recycler.updateItems
import com.valsafen.android.internal.criteria.SearchCriteriaViewModel
import com.valsafen.android.internal.lists.ListViewModelBase
import com.valsafen.android.internal.tags.TagAdapter
import com.valsafen.android.internal.tags.TagViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchCriteriaFragment : Hilt_SearchCriteriaFragment<ListViewModelBase<TextTag>, SearchCriteriaViewModel>() {
    private lateinit var autocompleteManger: AutocompleteManager
    private lateinit var adapter: SuggestionAdapter
    private val minQueryLength = 2

    /**
     * Tapping a tag asks the view model to remove that criterion. The shown tags change when
     * renderState receives new items.
     */
    private val tagAdapter = TagAdapter(R.layout.item_text_tag, TagViewHolder.Factory { tag ->
        viewModel.removeCriteria(tag)
    })

    private var binding: FragmentSearchCriteriaBinding by viewBinding()

    private fun searchFor(tag: String) {
        val trimmed = tag.trim()
        // Length is checked after trimming, so " a " becomes "a" (length 1) and is dropped, while
        // " ab " is added as "ab".
        if (trimmed.length < minQueryLength) {
            return
        }

        // clear textfield
        binding.editText.setText(null)

        viewModel.addCriteria(trimmed)
    }

    private fun setupAutocomplete() {
        autocompleteManger.attach(binding.editText, adapter)
        binding.editText.setAdapter(adapter)

        // The button tracks the untrimmed length, so two spaces enable it, and searchFor still
        // applies the trimmed check.
        binding.editText.onTextChanged { text ->
            binding.searchButton.isEnabled = text.length >= minQueryLength
        }

        // add listeners
        binding.editText.setOnItemClickListener { _, _, position, _ ->
            onSuggestionClicked(position)
        }

        binding.searchButton.setOnClickListener {
            onSearchClicked()
        }

        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }
    }

    private fun onSuggestionClicked(position: Int) {
        // A position with no item returns without searching.
        val item = adapter.getItem(position) ?: return
        searchFor(item)
    }

    private fun onSearchClicked() {
        searchFor(binding.editText.text.toString())
    }

    private fun onEditorAction(actionId: Int): Boolean {
        // Only the send action triggers a search. False is returned in every case, so the event is
        // not reported as consumed.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            searchFor(binding.editText.text.toString())
        }

        return false
    }

    private fun onRefresh() {
        viewModel.reload()
    }

    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        // Reads the lateinit adapter and the binding, so it needs both onCreate and onCreateView
        // to have run.
        adapter.theme = coloring
        tagAdapter.setColoring(coloring)
        binding.swipeRefresh.themed(coloring)

        binding.searchButton.backgroundTintList = coloring.primaryColor.toColorStateList()
        binding.editText.themed(coloring)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx = requireContext()

        // Both are created here, before onViewCreated calls setupAutocomplete, which reads them as
        // lateinit properties.
        adapter = SuggestionAdapter(ctx)
        autocompleteManger = AutocompleteManager(viewModel)

        // Loading starts once per fragment creation, not per view, so a view recreated from the
        // back stack does not reload by itself.
        viewModel.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchCriteriaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before super undoes the attach made in setupAutocomplete for this view.
        autocompleteManger.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity is TitleBarControl) {
            activity.setTitle2(getString(R.string.search_criteria_title))
        }

        // Starts disabled, because onTextChanged updates the button only when the text changes.
        binding.searchButton.isEnabled = false

        setupAutocomplete()

        // Flexbox lets the tags wrap across lines, with 8 spacing on both axes.
        binding.recyclerView.layoutManager = FlexboxLayoutManager(context)
        binding.recyclerView.adapter = tagAdapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(view.context, horizontalSpacing = 8f, verticalSpacing = 8f)
        )

        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    override fun createViewModel(): SearchCriteriaViewModel {
        return ViewModelProvider(this).get(SearchCriteriaViewModel::class.java)
    }

    override fun renderState(state: ListViewModelBase<TextTag>) {
        // The spinner follows isLoading, and the tags are replaced with state.items.
        binding.swipeRefresh.isRefreshing = state.isLoading
        tagAdapter.updateItems(state.items)
    }
}
