/*
 * Binds the meeting feedback prompt. It tints the title, divider and not-held button with the
 * product primary color. It also wires the close button and three rating buttons to Callbacks,
 * passing each rating callback the meeting id from item.feedback. The not-held button is visible
 * only when feedback.isNotHeld is true. create builds the holder from a freshly inflated binding
 * for use inside the parent list.
 */
package com.valsafen.android.internal.peoplerecycler

import android.view.View
import android.view.ViewGroup
import com.dravono.apps.feature.people.person.UserMeetingFeedbackSection
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.UserMeetingFeedbackBinding
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.utils.getLayoutInflater
import com.valsafen.android.internal.utils.setTint

class UserMeetingFeedbackViewHolder(
        private val binding: UserMeetingFeedbackBinding,
        private val callbacks: Callbacks,
) : ItemViewHolder<UserMeetingFeedbackSection>(binding.root) {
    interface Callbacks {
        fun onFirstRate(meetingId: String)
        fun onSecondRate(meetingId: String)
        fun onThirdRate(meetingId: String)
        fun onClose()
    }

    companion object {
        /**
         * Inflates with attachToParent false because the RecyclerView attaches the returned view
         * itself, and a view that already has a parent can't be added again.
         */
        fun create(parent: ViewGroup, callbacks: Callbacks): UserMeetingFeedbackViewHolder {
            val inflater = parent.getLayoutInflater()
            val binding = UserMeetingFeedbackBinding.inflate(inflater, parent, false)
            return UserMeetingFeedbackViewHolder(binding, callbacks)
        }
    }

    override fun bind(item: UserMeetingFeedbackSection, coloring: ProductColoring) {
        super.bind(item, coloring)
        binding.titleText.setTextColor(coloring.primaryColor)
        binding.divider.setBackgroundColor(coloring.primaryColor)
        val rateOptionsBinding = binding.meetingRateOptionsIncluded
        rateOptionsBinding.notHeldButton.setTint(coloring.primaryColor)

        // Read once and captured by every rating listener, so a tap reports the meeting of the
        // item bound at that moment.
        val meetingId = item.feedback.meetingId
        binding.closeButton.setOnClickListener { callbacks.onClose() }
        rateOptionsBinding.firstRateButton.setOnClickListener { callbacks.onFirstRate(meetingId) }
        rateOptionsBinding.secondRateButton.setOnClickListener { callbacks.onSecondRate(meetingId) }

        // The listener below is set whether or not the button is visible, so it is already current
        // if a later bind shows the button.
        rateOptionsBinding.notHeldButton.visibility = if (item.feedback.isNotHeld) View.VISIBLE else View.GONE
        rateOptionsBinding.notHeldButton.setOnClickListener { callbacks.onThirdRate(meetingId) }
    }
}
