/*
 * Binds one meeting row. Unlike the sibling holders, it extends ItemViewHolder directly. It builds
 * its own ActivityViews and hands them to a SeparatorDelegate together with the callbacks and the
 * separator predicate. Each bind runs the base bind, then the separator delegate with the current
 * adapter position, then text tinting, the exhibitor, call button, participants, place and
 * subtitle. The time row comes last, because its color and conflict button depend on the item's
 * conflict flag. The callbacks interface adds call clicks and time-conflict clicks on top of
 * ActivityCallbacks.
 */
package com.valsafen.android.internal.notificationactivity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.model.MeetingActivity2
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.utils.setTextColor
import com.valsafen.android.internal.utils.setTextColorFromRes
import com.valsafen.android.internal.utils.setTextOrGone
import com.valsafen.android.internal.databinding.MeetingActivityBinding
import com.valsafen.android.internal.notificationactivity.ActivityViewHolder.ActivityCallbacks
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.participants.ParticipantsState
import com.valsafen.android.internal.meeting.MeetingRenderer

/**
 * The callbacks are stored because the click lambdas set in bind call them later.
 * shouldDisplaySeparator is only handed to the separator delegate.
 */
class MeetingActivityViewHolder private constructor(
    private val binding: MeetingActivityBinding,
    private val callbacks: MeetingActivityCallbacks,
    shouldDisplaySeparator: (position: Int) -> Boolean,
) : ItemViewHolder<MeetingActivity2>(binding.root) {

    /**
     * Extending ActivityCallbacks lets one object serve both the separator delegate and the
     * meeting-specific clicks.
     */
    interface MeetingActivityCallbacks : ActivityCallbacks {
        fun onTimeConflictClicked(activity: MeetingActivity2)
        fun onMeetingCallClicked(activity: MeetingActivity2)
    }

    /**
     * These are built once per holder from the binding, with the same mapping the other holders'
     * factories use.
     */
    private val views = ActivityViews(
        root = binding.root,
        metadataTitle = binding.metadata.title,
        metadataTime = binding.metadata.agoText,
        metadataSubtitle = binding.metadata.details,
        separator = binding.separatorLayout.separator
    )

    /**
     * The delegate is created once per holder and reused on every bind. It gets the same callbacks
     * object, the separator predicate, the views and the root view's context.
     */
    private val separatorDelegate = SeparatorDelegate(
        callbacks,
        shouldDisplaySeparator,
        views,
        binding.root.context
    )

    override fun bind(item: MeetingActivity2, coloring: ProductColoring) {
        super.bind(item, coloring)

        // adapterPosition() is read at bind time, so the delegate sees the position this item is
        // bound at now, not the one from an earlier recycle.
        separatorDelegate.bind(
            item,
            rootView,
            coloring,
            adapterPosition()
        )

        arrayOf(
            binding.timeText,
            binding.placeText,
            binding.exhibitor,
            binding.subtitleText,
        ).setTextColor(coloring)

        binding.exhibitor.setTextOrGone(item.exhibitorName())

        // The click lambda captures item, so a tap reports the meeting from the most recent bind
        // of this row.
        MeetingRenderer.renderCallButton(
            callButton = binding.meetingCallButton,
            callEnabled = item.meeting().callEnabled()
        ) {
            callbacks.onMeetingCallClicked(item)
        }

        bindParticipants(
            participantsState = item.meeting().participants(),
            coloring = coloring
        )

        // Place and time are both rendered in the item's own time zone, so they stay consistent
        // with each other.
        MeetingRenderer.renderPlace(
            placeView = binding.placeText,
            place = item.meeting().schedule().place(),
            timeZone = item.timeZone()
        )

        binding.subtitleText.text = item.meeting().schedule().subtitle()

        bindTimeInfo(binding, item, callbacks)
    }

    private fun bindTimeInfo(
        binding: MeetingActivityBinding,
        item: MeetingActivity2,
        callbacks: MeetingActivityCallbacks
    ) {
        MeetingRenderer.renderTime(
            timeView = binding.timeText,
            timeRange = item.meeting().schedule().timeRange(),
            timeZone = item.timeZone()
        )
        // The conflict button is shown exactly when the item reports a time conflict.
        binding.timeConflictButton.isVisible = item.hasTimeConflict()

        when {
            item.hasTimeConflict() -> {
                // In a conflict, the time text uses the conflict color for both arguments.
                // Otherwise it gets a default and a secondary color resource.
                binding.timeText.setTextColorFromRes(R.color.time_conflict, R.color.time_conflict)
                // The listener is attached only in the conflict branch, and it captures this
                // bind's item.
                binding.timeConflictButton.setOnClickListener {
                    callbacks.onTimeConflictClicked(activity = item)
                }
            }

            else -> binding.timeText.setTextColorFromRes(R.color.time_default, R.color.time_default_secondary)
        }

    }

    /**
     * Participant rendering is left entirely to the participants view's own bind with the given
     * coloring.
     */
    private fun bindParticipants(participantsState: ParticipantsState, coloring: ProductColoring) {
        binding.participants.bind(participantsState, coloring)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callbacks: MeetingActivityCallbacks,
            shouldDisplaySeparator: (Int) -> Boolean
        ): MeetingActivityViewHolder {
            // The inflater comes from the parent's context, and false keeps the view unattached so
            // that the caller can add it.
            val binding = MeetingActivityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MeetingActivityViewHolder(binding, callbacks, shouldDisplaySeparator)
        }
    }
}
