/*
 * Drives the meeting screen's list: each MeetingListItem is drawn by the delegate registered for
 * its kind, and every click becomes a MeetingListener call. The init block adapts the listener
 * into the narrower callback interfaces the row delegates take. onBindViewHolder then adds the
 * message buttons after the delegate has bound the row, and submitItems swaps the list and redraws
 * all rows.
 */
package com.valsafen.android.internal.meetingadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.meetings.R
import com.valsafen.android.internal.meetingmodel.MeetingItem
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.coloringprovider.ColoringProviderStore
import com.valsafen.android.internal.databinding.MeetingRateOptionsBinding
import com.valsafen.android.internal.meetingmodel.ActionItem
import com.valsafen.android.internal.meetingmodel.MeetingListItem
import com.valsafen.android.internal.meetingmodel.UserParticipantItem
import com.valsafen.android.internal.models.NotRatedMeetingItem

/** The meeting screen's rows: the rating asked for, the head, the participant section's title, people and exhibitors, or that there is nothing to show. */
@Suppress("UNUSED_PARAMETER")
class MeetingAdapter(
    owner: LifecycleOwner,
    private val listener: MeetingListener,
    coloringManager: EventConfigProvider,
) : ListDelegationAdapter<List<MeetingListItem>>() {

    init {
        // One store built from the event config is shared by the head, participant and exhibitor
        // delegates.
        val coloring = ColoringProviderStore(coloringManager)
        // The head row's primary and secondary buttons map to accept and decline.
        val meetingCallbacks = object : MeetingCallbacks {
            override fun onLocationClick() = listener.onLocationClicked()
            override fun onTimeConflictClick(showConflictWithActionButtons: Boolean) =
                listener.onTimeConflictClicked(showConflictWithActionButtons)
            override fun onManageClick() = listener.onManageMeetingClicked()
            override fun onPrimaryClick() = listener.onAcceptClicked()
            override fun onSecondaryClick() = listener.onDeclineClicked()
            override fun onJoinClick() = listener.onJoinClicked()
            override fun onAddToCalendarClick() = listener.onAddToCalendarClicked()
        }
        // A person's card and that person's row both report the same onParticipantClicked call.
        val participantCallbacks = object : ParticipantCallbacks {
            override fun onUserCardClicked(item: UserParticipantItem) = listener.onParticipantClicked(item)
            override fun onUserItemClicked(item: UserParticipantItem) = listener.onParticipantClicked(item)
        }
        val actionCallbacks = object : ActionCallbacks {
            override fun onStatusClick(item: ActionItem) = listener.onExhibitorClicked(item)
        }
        // Six delegates, one per row kind; the rating row's delegate is defined inline below.
        delegatesManager
            .addDelegate(meetingItemDelegate(meetingCallbacks, coloring, coloringManager))
            .addDelegate(contentDelegate())
            .addDelegate(userParticipantAdapterDelegate(participantCallbacks, coloring))
            .addDelegate(actionItemDelegate(actionCallbacks, coloring))
            .addDelegate(bannerDelegate())
            .addDelegate(
                adapterDelegateViewBinding<NotRatedMeetingItem, MeetingListItem, MeetingRateOptionsBinding>(
                    { inflater, root -> MeetingRateOptionsBinding.inflate(inflater, root, false) },
                ) {
                    binding.firstRateButton.setOnClickListener { listener.onGreatClicked() }
                    binding.secondRateButton.setOnClickListener { listener.onNotGreatClicked() }
                    // The not-held option is hidden on every bind of the rating row, so only the
                    // two rating buttons show.
                    binding.notHeldButton.visibility = View.GONE
                },
            )
    }

    /** The message buttons: the head row's messages the meeting's other person, a person's row that person. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // Runs first so the delegate has bound the row before its message button is wired.
        super.onBindViewHolder(holder, position, payloads)
        // Rows whose layout has no message button stop here.
        val message = holder.itemView.findViewById<View>(R.id.messageButton) ?: return
        // With a null list nothing matches. Only head rows and person rows get a message button
        // click; any other row is left as the delegate bound it.
        when (val item = items?.get(position)) {
            is MeetingItem -> message.setOnClickListener { listener.onMessageClicked() }
            is UserParticipantItem -> {
                // The head row's message button keeps the visibility its delegate gave it; a
                // person's shows only when that person can be messaged.
                message.visibility = if (item.canMessage) View.VISIBLE else View.GONE
                message.setOnClickListener { listener.onParticipantMessageClicked(item) }
            }
        }
    }

    fun submitItems(items: List<MeetingListItem>) {
        this.items = items
        // Every row is redrawn, since no finer change notice is given.
        notifyDataSetChanged()
    }
}
