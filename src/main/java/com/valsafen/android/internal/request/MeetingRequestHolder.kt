/*
 * Binds one meeting request item into a list row. It follows the same steps as the connection
 * holder and adds the meeting location, the date with conflict styling, the participants header
 * and an optional invitation-expiration line. `shouldShowActions` turns the request state into a
 * flag that is handed, through the conflict button, to the time-conflict callback. Listeners and
 * texts are reassigned on every `bind`, so a recycled row reflects only the item last bound.
 */
package com.valsafen.android.internal.request

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravono.apps.core.ui.widget.AcceptDeclineView
import com.dravono.apps.core.ui.widget.AcceptDeclineState
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.ui.R
import com.valsafen.android.internal.utils.NameFormatter
import com.valsafen.android.internal.utils.contextOf
import com.valsafen.android.internal.utils.setTextStyle
import com.valsafen.android.internal.databinding.MeetingRequestBinding
import com.valsafen.android.internal.databinding.PostActionMessageView
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.notification.MeetingRequestItem
import com.valsafen.android.internal.notification.RequestState
import com.valsafen.android.internal.meeting.MeetingType
import com.valsafen.android.internal.formatting.DateRenderer

/**
 * Unlike the other callbacks, `onViewTimeConflictButtonClicked` takes a Boolean as well. It is
 * true when the state is LOADING or IDLE and false when it is ACCEPTED or REJECTED.
 */
class MeetingRequestHolder(
    root: View,
    private val binding: MeetingRequestBinding,
    private val onRequestClicked: (MeetingRequestItem) -> Unit,
    private val onAcceptRequestClicked: (MeetingRequestItem) -> Unit,
    private val onDeclineRequestClicked: (MeetingRequestItem) -> Unit,
    private val onViewTimeConflictButtonClicked: (MeetingRequestItem, Boolean) -> Unit
) : ItemViewHolder<MeetingRequestItem>(root) {

    private val requestContainer: View = binding.requestContainer
    val separator: View = binding.separatorIncluded.separator

    private val actionStateBinder = ActionStateBinder()
    private val timestampPresenter = TimestampPresenter()

    /**
     * Only LOADING maps to Loading. Every other state, including ACCEPTED and REJECTED, shows as
     * Idle.
     */
    private fun mapLoadingState(itemState: RequestState): AcceptDeclineState =
        when(itemState) {
            RequestState.LOADING -> AcceptDeclineState.Loading
            else ->  AcceptDeclineState.Idle
        }

    private fun bindActions(
        acceptDeclineView: AcceptDeclineView,
        item: MeetingRequestItem,
        appColoring: ProductColoring
    ) {
        acceptDeclineView.bindSection(
            state = mapLoadingState(item.state),
            appColoring = appColoring,
            acceptClicked = { onAcceptRequestClicked.invoke(item) },
            declineClicked = { onDeclineRequestClicked.invoke(item) }
        )
    }

    /**
     * The `binding` parameter shadows the property of the same name. The single caller passes that
     * property.
     */
    private fun bindDateAndConflict(binding: MeetingRequestBinding, item: MeetingRequestItem, showConflictWithActionButtons: Boolean) {
        DateRenderer.bindDate(binding.dateText, item.meeting.date, item.meetingType)

        // The conflict button's visibility follows `hasTimeConflict`. Its click listener is
        // assigned only in the conflict branch.
        binding.timeConflictButton.isVisible = item.hasTimeConflict
        if (item.hasTimeConflict) {
            val style = R.style.date_conflict
            // With a conflict, one style is used for both arguments. Without one, separate regular
            // and icon styles are passed.
            binding.dateText.setTextStyle(style, style)
            binding.timeConflictButton.setOnClickListener { onViewTimeConflictButtonClicked.invoke(item, showConflictWithActionButtons) }
        } else {
            binding.dateText.setTextStyle(R.style.date_regular, R.style.date_icon)
        }
    }

    /**
     * This `when` has no else branch, so it must list every `RequestState` value. A new state will
     * not compile until it is placed in one of these groups.
     */
    private fun shouldShowActions(state: RequestState): Boolean =
        when(state) {
            RequestState.LOADING, RequestState.IDLE -> true
            RequestState.ACCEPTED, RequestState.REJECTED -> false
        }

    override fun bind(item: MeetingRequestItem, coloring: ProductColoring) {
        super.bind(item, coloring)
        requestContainer.setOnClickListener { onRequestClicked.invoke(item) }

        // Item Message
        binding.messageText.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(IconMapper.map(item.message), 0, 0, 0)
            // A non-null message is shown as it is. A null message picks the video-call string
            // when the meeting type is `MeetingType.VideoCall` and the generic meeting string
            // otherwise, both formatted with the requester's first name.
            text = item.message ?: run {
                val userFirstName = item.requester.user.data.firstName

                if (item.meetingType is MeetingType.VideoCall) {
                    contextOf().getString(R.string.meeting_request_video_message, userFirstName)
                } else {
                    contextOf().getString(R.string.meeting_request_message, userFirstName)
                }
            }
        }

        // Invitation expiration
        binding.invitationExpirationText.apply {
            // The view is hidden when the expiration is null. The text is still assigned, so a
            // null clears any text left from an earlier item.
            isVisible = item.invitationExpiration != null
            text = item.invitationExpiration
        }

        // Time since the request, starting with a capital letter
        val formattedName = NameFormatter.format(item.createdAt, contextOf())
            .replaceFirstChar { it.uppercase() }
        // For example, "yesterday" is displayed as "Yesterday", while "2 days ago" is unchanged.
        binding.agoText.text = formattedName

        // Meeting info
        DateRenderer.bindLocation(binding.locationText, item.meeting.location, item.meetingType)

        // For example, an ACCEPTED item passes false, so tapping its conflict button calls the
        // callback with false.
        bindDateAndConflict(binding, item, shouldShowActions(item.state))

        binding.participantsHeaderText.text = item.meeting.participantsHeader

        //UserDataRenderer
        binding.itemDetailsView.userDataRenderer.bindUser(item.requester.user)
        binding.itemDetailsView.userDataRenderer.applyColoring(coloring)

        // Here the text color is applied to the location and message views together, after both
        // have been filled.
        arrayOf(binding.locationText, binding.messageText).forEach { it.setTextColor(coloring.textColor) }

        // Request timestamp
        val agoText: TextView = binding.agoText
        // Receives the container, the `agoText` filled above, this item's read status and the
        // coloring.
        timestampPresenter.bind(requestContainer, agoText, item.readStatus, coloring)

        // Actions
        bindActions(binding.acceptDeclineView, item, coloring)

        // Decline or Accept message
        val postAction: PostActionMessageView = binding.postActionMessageIncluded
        // Last step: passes the request state to `ActionStateBinder` together with the included
        // post-action message view.
        actionStateBinder.bind(item.state, postAction)
    }
}
