package com.dravono.apps.feature.exhibitors.members

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapter.PagingAdapter
import dagger.hilt.android.AndroidEntryPoint

/** The team of an exhibitor, opened from its screen. */
@AndroidEntryPoint
class ExhibitorMembersFragment :
    Hilt_ExhibitorMembersFragment<ExhibitorMember, ExhibitorMembersState, ExhibitorMembersViewModel>() {

    override val adapter = object : PagingAdapter<ExhibitorMember, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val member = items[position]
            (holder.itemView as TextView).text = listOfNotNull(member.name, member.jobTitle).joinToString("\n")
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
