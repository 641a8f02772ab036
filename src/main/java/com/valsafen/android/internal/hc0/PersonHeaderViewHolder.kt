package com.valsafen.android.internal.hc0

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.GeneralSection
import com.dravono.apps.feature.people.person.MeetingButtonState
import com.dravono.apps.feature.people.person.PersonSection
import com.dravono.apps.feature.people.person.PersonState
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.image.loadImage
import com.valsafen.android.internal.recycler.ItemViewHolder

/**
 * The header card of a person's profile: photo, name and work, then requesting a meeting when the event
 * allows it, and messaging or connecting. Oneself gets neither; a connection is messaged, anyone
 * else is asked to connect. A tap on the photo opens it; a connection is video called, anyone else's
 * profile shared, and oneself edits one's general info.
 */
class PersonHeaderViewHolder(view: View, private val callbacks: y.a) : ItemViewHolder<PersonSection>(view) {
    private val name = view.findViewById<TextView>(R.id.personName)!!
    private val subtitle = view.findViewById<TextView>(R.id.personSubtitle)!!
    private val meetingButton = view.findViewById<Button>(R.id.meetingButton)!!
    private val messageButton = view.findViewById<Button>(R.id.messageButton)!!
    private val connectButton = view.findViewById<Button>(R.id.connectButton)!!
    private val photo = view.findViewById<ImageView>(R.id.personPhoto)!!
    private val videoCallButton = view.findViewById<Button>(R.id.videoCallButton)!!
    private val shareButton = view.findViewById<Button>(R.id.shareButton)!!
    private val editButton = view.findViewById<Button>(R.id.editButton)!!

    init {
        meetingButton.setOnClickListener { callbacks.a2() }
        messageButton.setOnClickListener { callbacks.J0() }
        connectButton.setOnClickListener { callbacks.G0() }
        videoCallButton.setOnClickListener { callbacks.L() }
        shareButton.setOnClickListener { callbacks.n() }
        editButton.setOnClickListener { callbacks.T() }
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
        showActions(item)
    }

    /** The photo, the video call and share of someone else's page, and the edit of one's own. */
    private fun showActions(item: PersonSection) {
        val photoUrl = (item as? PersonState)?.photoUrl ?: (item as? GeneralSection)?.avatarUrl
        val self = item is PersonState && item.isUserDetailsEditable && item.shouldDisplayUserDetails
        photo.isVisible = photoUrl != null
        photo.loadImage(photoUrl)
        photo.setOnClickListener(photoUrl?.let { url -> View.OnClickListener { callbacks.b(url) } })
        videoCallButton.isVisible = !self && item is PersonState && item.email != null
        shareButton.isVisible = !self
        editButton.isVisible = self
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
