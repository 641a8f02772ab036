/*
 * Shows the common connections of one user as groups of people. onCreate reads
 * CommonConnectionsArgs from the fragment arguments and asks the view model to load connections
 * for that user id before the base fragment's onCreate runs. The adapter draws each group with
 * CommonConnectionViewHolder and sends taps back to onPersonClicked, which converts the group's
 * items and opens PeopleCarouselActivity at the tapped person.
 */
package com.dravono.apps.feature.people.connection

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.connection.CommonConnectionViewHolder
import com.valsafen.android.internal.connection.CommonConnectionsViewModel
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.people.PersonItem
import com.valsafen.android.internal.people.PersonMapper
import com.valsafen.android.internal.peoplelist.PeopleGroup
import com.valsafen.android.internal.peoplelist.PeopleGroupAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonConnectionsFragment :
    PeopleFragment<PeopleGroup<out PersonItem>, ListViewModelBase<PeopleGroup<out PersonItem>>, CommonConnectionsViewModel>() {

    /**
     * The factory lambda gets the parent view and a per-person click callback that the adapter
     * supplies.
     */
    override val adapter: PeopleGroupAdapter<PersonItem, CommonConnectionViewHolder> =
        PeopleGroupAdapter(::onPersonClicked, CommonConnectionViewHolder::class.java) { parent, onSinglePersonClicked ->
            CommonConnectionViewHolder(parent, onSinglePersonClicked)
        }

    override val titleResId: Int = R.string.common_connections_title

    override val subtitleResId: Int = R.string.common_connections_subtitle

    override val emptyResId: Int = R.string.common_connections_empty

    override val errorResId: Int = R.string.common_connections_error

    private lateinit var args: CommonConnectionsArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        // With no arguments bundle the chain yields null and the elvis throws
        // IllegalArgumentException. Loading starts on every onCreate, including recreation after a
        // configuration change.
        arguments?.let { CommonConnectionsArgs.fromBundle(it) }?.let {
            args = it
            viewModel.loadConnections(args.userId)
        } ?: throw IllegalArgumentException("Args not passed ")

        super.onCreate(savedInstanceState)
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment instance.
     */
    override fun createViewModel(): CommonConnectionsViewModel =  ViewModelProvider(this).get(CommonConnectionsViewModel::class.java)

    /**
     * The whole group goes to the carousel, not just the tapped person. For example, tapping the
     * third of five people maps all five and opens the carousel at position 2.
     */
    private fun onPersonClicked(people: List<PersonItem>, position: Int) {
        // requireContext throws if the fragment is not attached to a context.
        val app = requireContext()
        val persons = people.map { PersonMapper.mapTo(it) }
        val intent = PeopleCarouselActivity.createUsersIntent(app, persons, position)
        startActivity(intent)
    }
}
