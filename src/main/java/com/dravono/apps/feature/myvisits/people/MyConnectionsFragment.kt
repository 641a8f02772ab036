/*
 * Shows the user's connections through a ConnectionsAdapter backed by a ConnectionsViewModel, and
 * gives the list base class string resources for its empty state. Instances come from newInstance,
 * which stores a ContentContext in the arguments. onCreate reads that context back lazily through
 * ConnectionsContentContextExtractor and hands it to the view model before calling super. Tapping
 * a person opens a people carousel positioned at that person.
 */
package com.dravono.apps.feature.myvisits.people

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.myvisits.R
import com.valsafen.android.internal.bundle.requireResult
import com.valsafen.android.internal.connections.ConnectionsAdapter
import com.valsafen.android.internal.connections.ConnectionsItem
import com.valsafen.android.internal.extensions.resolveColor
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.myconnections.ConnectionsViewModel
import com.valsafen.android.internal.myvisits.IntentFactory
import com.valsafen.android.internal.people.Person2
import com.valsafen.android.internal.people.PersonMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyConnectionsFragment :
    Hilt_MyConnectionsFragment<ConnectionsItem, ListViewModelBase<ConnectionsItem>, ConnectionsViewModel>() {

    /**
     * These ids are only read through the overrides below: titleRes backs animationRes, loadingRes
     * backs emptyTitleRes and emptyRes backs emptyMessageRes.
     */
    private val titleRes: Int = R.string.no_connections
    private val loadingRes: Int = R.string.fetching_connections
    private val emptyRes: Int = R.string.connections_empty_hint

    @Inject
    lateinit var navigator: IntentFactory
    /**
     * The bound reference means each click delivers the full person list plus the tapped index to
     * onPersonClicked.
     */
    override val adapter = ConnectionsAdapter(this::onPersonClicked)
    /**
     * Resolved on first use in onCreate. requireArguments throws if the fragment was built without
     * arguments, and the cast throws if the result is null or not a ContentContext.
     */
    private val contentContext: ContentContext by lazy {
        requireArguments().requireResult(CONTENT_CONTEXT_KEY, ConnectionsContentContextExtractor) as ContentContext
    }

    /**
     * Every Person2 is mapped through PersonMapper and the index is passed unchanged, so it must
     * point into people; for example, index 2 of a five-person list opens the carousel on the
     * third person.
     */
    private fun onPersonClicked(people: List<Person2>, index: Int) {
        startActivity(
            navigator.createPeopleCarouselActivityIntent(
                requireContext(),
                people.map { PersonMapper.from(it) },
                index
            )
        )
    }

    /**
     * Scoped to this fragment, so the same view model instance is returned across configuration
     * changes.
     */
    override fun createViewModel(): ConnectionsViewModel {
        return ViewModelProvider(this).get(
            ConnectionsViewModel::class.java
        )
    }

    override val animationRes: Int get() = titleRes

    override val emptyMessageRes: Int get() = emptyRes

    override val emptyTitleRes: Int get() = loadingRes

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model needs its content context before the base setup runs.
        viewModel.setContentContext(contentContext)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        view.setBackgroundColor(resolveColor(context, R.color.screen_background))
    }

    companion object {
        private const val CONTENT_CONTEXT_KEY: String = "KEY_CONTENT_CONTEXT"

        /**
         * The only shown way to attach the ContentContext; a fragment created otherwise fails in
         * onCreate when contentContext is first read.
         */
        fun newInstance(contentContext: ContentContext): MyConnectionsFragment {
            return MyConnectionsFragment().apply {
                arguments = createArguments(contentContext)
            }
        }

        private fun createArguments(contentContext: ContentContext): Bundle {
            return Bundle().apply {
                // Stored under the same key the lazy contentContext reads, so the two must stay in
                // step.
                putParcelable(CONTENT_CONTEXT_KEY, contentContext)
            }
        }

    }

}
