/*
 * Binds one connection request item into a list row. It sets the row's click callbacks, the
 * message text with an icon and a fallback, a capitalised relative time, the requester's details,
 * the timestamp presentation, the accept/decline section and the post-action message. All of this
 * runs in `bind`, in that order, on every call. Because the click lambdas are rebuilt on each
 * bind, a recycled row always reports the item it currently shows.
 */
package com.valsafen.android.internal.request

import android.view.View
import android.widget.TextView
import com.dravono.apps.core.ui.widget.AcceptDeclineView
import com.dravono.apps.core.ui.widget.AcceptDeclineState
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.ui.R
import com.valsafen.android.internal.utils.NameFormatter
import com.valsafen.android.internal.utils.contextOf
import com.valsafen.android.internal.databinding.ConnectionRequestBinding
import com.valsafen.android.internal.databinding.PostActionMessageView
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.notification.ConnectionRequestItem
import com.valsafen.android.internal.notification.RequestState

/**
 * The three callbacks are never invoked directly. They are wrapped in lambdas created during
 * `bind`, so each receives the item bound at that moment, not one from an earlier use of the
 * recycled view.
 */
class ConnectionRequestHolder(
    root: View,
    private val binding: ConnectionRequestBinding,
    private val onRequestClicked: (ConnectionRequestItem) -> Unit,
    private val onAcceptRequestClicked: (ConnectionRequestItem) -> Unit,
    private val onDeclineRequestClicked: (ConnectionRequestItem) -> Unit
) : ItemViewHolder<ConnectionRequestItem>(root) {

    private val requestContainer: View = binding.requestContainer
    /**
     * Public, unlike `requestContainer`, so code outside the holder can reach the separator view.
     */
    val separator: View = binding.separatorIncluded.separator

    private val actionStateBinder = ActionStateBinder()
    private val timestampPresenter = TimestampPresenter()

    /**
     * Only LOADING becomes Loading. Every other state, including ACCEPTED and REJECTED, is shown
     * as Idle.
     */
    private fun mapLoadingState(itemState: RequestState): AcceptDeclineState =
        when(itemState) {
            RequestState.LOADING -> AcceptDeclineState.Loading
            else ->  AcceptDeclineState.Idle
        }

    private fun bindActions(
        acceptDeclineView: AcceptDeclineView,
        item: ConnectionRequestItem,
        appColoring: ProductColoring
    ) {

        // The accept and decline lambdas capture `item`, so a click triggers the callback for the
        // item bound here.
        acceptDeclineView.bindSection(
            state = mapLoadingState(item.state),
            appColoring = appColoring,
            acceptClicked = { this.onAcceptRequestClicked.invoke(item) },
            declineClicked = { this.onDeclineRequestClicked.invoke(item) }
        )


    }

    private fun bindMessage(
        message: String?,
        userFirstName: String,
        appColoring: ProductColoring
    ) {

        binding.messageText.setTextColor(appColoring.textColor)
        // The start icon is chosen by passing the message, which may be null, to `IconMapper`. A
        // resource id of 0 for the other three positions leaves those sides without a drawable.
        binding.messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            IconMapper.map(message), 0, 0, 0
        )

        var text = message
        // Only null triggers the localised fallback, formatted with the first name. An empty
        // string is not null, so it is shown as it is.
        if (text == null) {
            text = contextOf().getString(
                R.string.connection_request_message,
                userFirstName
            )
        }
        binding.messageText.text = text
    }

    override fun bind(item: ConnectionRequestItem, coloring: ProductColoring) {
        // Runs the base holder's binding before any of this holder's views are set.
        super.bind(item, coloring)
        // The listener is replaced on every bind rather than set once, which keeps it tied to the
        // current item.
        requestContainer.setOnClickListener { onRequestClicked.invoke(item) }

        // Item Message
        bindMessage(
            item.message,
            item.requester.user.data.firstName,
            coloring
        )

        // Time since the request, starting with a capital letter
        val formattedName = NameFormatter.format(item.createdAt, contextOf())
            .replaceFirstChar { it.uppercase() }
        // For example, "yesterday" becomes "Yesterday", while text starting with a digit, such as
        // "3 hours ago", is unchanged.
        binding.agoText.text = formattedName

        //UserDataRenderer
        binding.itemDetailsView.userDataRenderer.bindUser(item.requester.user)
        binding.itemDetailsView.userDataRenderer.applyColoring(coloring)

        // Request timestamp
        val agoText: TextView = binding.agoText
        // Receives the same `agoText` whose text was assigned above, together with the container,
        // this item's read status and the coloring.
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
