/*
 * Shows a person's meetings as a title above a nested vertical list driven by MeetingsAdapter. The
 * adapter is created and attached to the inner RecyclerView when the holder is built. init then
 * sets the layout manager, turns off change animations and adds spacing. Each bind picks a
 * singular or plural title from the meeting count, submits the meetings and pushes the current
 * coloring into the adapter.
 */
package com.valsafen.android.internal.peoplerecycler

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.feature.people.person.MeetingsSection
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.adapter.SpaceItemDecoration
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.coreresources.R
import com.valsafen.android.internal.extensions.context
import com.valsafen.android.internal.extensions.inflater
import com.valsafen.android.internal.meetings.MeetingsAdapter
import com.valsafen.android.internal.peopledatabinding.PersonMeetingsBinding

class MeetingsSectionViewHolder(
    binding: PersonMeetingsBinding,
    private val callbacks: MeetingsSectionCallbacks
) : ItemViewHolder<MeetingsSection>(binding.root) {

    private val recyclerView = binding.recyclerView

    private val titleText: TextView = binding.titleText

    private val adapter = MeetingsAdapter(callbacks).apply {
        recyclerView.adapter = this
    }

    @Suppress("MagicNumber")
    private fun getMeetingsTitleRes(meetingsSize: Int): Int {
        // Counts of 0 and 1 both take the singular title; for example, 2 meetings gives
        // meetings_title_other.
        return if (meetingsSize <= 1) {
            R.string.meetings_title_one
        } else {
            R.string.meetings_title_other
        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.addItemDecoration(
            SpaceItemDecoration(context, topDp = 2f, bottomDp = 2f)
        )
    }

    override fun bind(item: MeetingsSection, coloring: ProductColoring) {
        super.bind(item, coloring)
        titleText.setText(getMeetingsTitleRes(item.meetings.size))
        adapter.submitItems(item.meetings)
        adapter.updateColoring(coloring)
    }

    interface MeetingsSectionCallbacks : MeetingsAdapter.Callbacks

    companion object {
        fun create(parent: ViewGroup, callbacks: MeetingsSectionCallbacks): MeetingsSectionViewHolder {
            return MeetingsSectionViewHolder(PersonMeetingsBinding.inflate(parent.inflater(), parent, false), callbacks)
        }
    }
}
