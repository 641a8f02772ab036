/*
 * Binds one connection-request row: the recipient title, an optional message with its icon, a
 * status badge, and accept and decline buttons that hand the bound item back through Callbacks.
 * While item.isLoading is true, the loader replaces the two buttons. Most colors come from the
 * ProductColoring passed to bind. The badge uses fixed resource colors for SENT and CONFIRMED.
 * Everything, including the click listeners, is reassigned on each bind, so a recycled holder
 * shows and reports only the current item.
 */
package com.valsafen.android.internal.peoplerecycler

import android.view.View
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.ConnectionRequestSection
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.connection.ConnectionStatus
import com.valsafen.android.internal.databinding.ConnectionRequestBinding
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.utils.colorStateList
import com.valsafen.android.internal.utils.context
import com.valsafen.android.internal.utils.getColor
import com.valsafen.android.internal.utils.setTextOrGone
import com.valsafen.android.internal.utils.setTextRes

class ConnectionRequestViewHolder(
        binding: ConnectionRequestBinding,
        private val callbacks: Callbacks,
) : ItemViewHolder<ConnectionRequestSection>(binding.root) {

    private val statusText = binding.statusText
    private val titleText = binding.titleText
    private val messageText = binding.message
    private val messageIcon = binding.messageIcon
    private val acceptButton = binding.acceptButton
    private val declineButton = binding.declineButton
    private val loader = binding.loader

    override fun bind(item: ConnectionRequestSection, coloring: ProductColoring) {
        super.bind(item, coloring)

        titleText.text = item.to
        with(messageText) {
            setTextOrGone(item.message)
            // The icon's visibility follows whether item.message is null, not the text view's own
            // state.
            messageIcon.visibility = if (item.message != null) View.VISIBLE else View.GONE
        }

        // Only SENT and CONFIRMED get fixed resource colors. Any other status, including a null
        // status, falls back to the product's primary color.
        val statusColor = colorStateList(when (item.status) {
            ConnectionStatus.SENT -> getColor(context, R.color.connection_status_sent)
            ConnectionStatus.CONFIRMED -> getColor(context, R.color.connection_status_confirmed)
            else -> coloring.primaryColor
        })
        with(statusText) {
            setTextRes(item.status?.titleRes)
            backgroundTintList = statusColor
        }

        // Each listener captures this bind's item, so a tap on a recycled row reports the request
        // it shows now, not one bound earlier.
        acceptButton.setOnClickListener { callbacks.onAccept(item) }
        declineButton.setOnClickListener { callbacks.onDecline(item) }

        titleText.setTextColor(coloring.primaryColor)
        messageText.setTextColor(coloring.textColor)
        acceptButton.backgroundTintList = colorStateList(coloring.primaryColor)

        // Buttons and loader use opposite conditions. A loading request shows only the loader, and
        // otherwise only the two buttons show.
        listOf(acceptButton, declineButton).forEach {
            it.visibility = if (item.isLoading) View.GONE else View.VISIBLE
        }

        loader.setSecondaryColor(coloring.primaryColor)
        loader.visibility = if (item.isLoading) View.VISIBLE else View.GONE
    }

    interface Callbacks {
        fun onAccept(item: ConnectionRequestSection)
        fun onDecline(item: ConnectionRequestSection)
    }
}
