/*
 * Shows an exhibitor's team as plain text rows and opens a tapped member in the people carousel.
 * The exhibitor id comes from the arguments under ARG_EXHIBITOR_ID, and createViewModel hands it
 * to the view model that loads the members. Each click builds its intent from every loaded member
 * id and the row's position, so the carousel starts at the tapped person.
 */
package com.dravono.apps.feature.exhibitors.members

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.b40.c as CoreUINavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The team of an exhibitor, opened from its screen; a member opens in the people carousel, as a session's speakers do. */
@AndroidEntryPoint
class ExhibitorMembersFragment :
    Hilt_ExhibitorMembersFragment<ExhibitorMember, ExhibitorMembersState, ExhibitorMembersViewModel>() {

    @Inject
    lateinit var navigator: CoreUINavigator

    override val adapter = object : PagingAdapter<ExhibitorMember, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The row shows the name, then the job title on a second line; listOfNotNull drops a
            // null title, so a member without one gets a single-line row.
            val member = items[position]
            (holder.itemView as TextView).text = listOfNotNull(member.name, member.jobTitle).joinToString("\n")
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not when the row was bound,
                // so the index still matches the item if rows have moved since.
                startActivity(navigator.peopleCarouselIntent(requireContext(), items.map { it.id }, holder.bindingAdapterPosition))
            }
        }
    }

    override fun createViewModel(): ExhibitorMembersViewModel =
        ViewModelProvider(this)[ExhibitorMembersViewModel::class.java].also {
            it.exhibitorId = requireNotNull(requireArguments().getString(ARG_EXHIBITOR_ID))
        }

    companion object {
        const val ARG_EXHIBITOR_ID = "exhibitorId"
    }
}
