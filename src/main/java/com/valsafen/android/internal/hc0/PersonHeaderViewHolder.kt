package com.valsafen.android.internal.hc0

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.GeneralSection
import com.dravono.apps.feature.people.person.MeetingButtonState
import com.dravono.apps.feature.people.person.PersonSection
import com.dravono.apps.feature.people.person.PersonState
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.recycler.ItemViewHolder

/**
 * The header card of a person's profile: name and work, then requesting a meeting when the event
 * allows it, and messaging or connecting. Oneself gets neither; a connection is messaged, anyone
 * else is asked to connect.
 */
class PersonHeaderViewHolder(view: View, private val callbacks: y.a) : ItemViewHolder<PersonSection>(view) {
    private val name = view.findViewById<TextView>(R.id.personName)!!
    private val subtitle = view.findViewById<TextView>(R.id.personSubtitle)!!
    private val meetingButton = view.findViewById<Button>(R.id.meetingButton)!!
    private val messageButton = view.findViewById<Button>(R.id.messageButton)!!
    private val connectButton = view.findViewById<Button>(R.id.connectButton)!!

    init {
        meetingButton.setOnClickListener { callbacks.a2() }
        messageButton.setOnClickListener { callbacks.J0() }
        connectButton.setOnClickListener { callbacks.G0() }
    }

    override fun bind(item: PersonSection, coloring: ProductColoring) {
        super.bind(item, coloring)
        when (item) {
            is PersonState -> show(
                item.fullName, listOfNotNull(item.userTitle, item.userCompany), item.meetingButtonState,
                self = item.isUserDetailsEditable && item.shouldDisplayUserDetails, connected = item.email != null,
            )
            is GeneralSection -> show(
                item.name, listOfNotNull(item.jobTitle, item.company), item.meetingButtonState, self = false, connected = false,
            )
        }
        name.setTextColor(coloring.textColor)
    }

    private fun show(fullName: String, work: List<String>, meeting: MeetingButtonState, self: Boolean, connected: Boolean) {
        name.text = fullName
        subtitle.text = work.joinToString(", ")
        subtitle.isVisible = work.isNotEmpty()
        meetingButton.isVisible = !self && meeting == MeetingButtonState.Available
        messageButton.isVisible = !self && connected
        connectButton.isVisible = !self && !connected
    }
}
