package com.dravono.apps.feature.chat.chatroom.detail

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment
import com.dravono.apps.feature.chat.participants.ParticipantViewHolder
import com.dravono.apps.feature.chat.participants.ParticipantsFragment
import com.valsafen.android.internal.communication.Communicator
import com.valsafen.android.internal.model.Participant
import com.valsafen.android.internal.x70.f

/**
 * Shows a chat's details on [view]: its title, how many take part and who (the participants list
 * of the chat room's conversation, which [communicator] carries); a participant's tap opens their
 * profile through [navigator], an exhibitor's team its exhibitor page in the chat's event.
 */
internal fun showChatDetails(view: View, communicator: Communicator, navigator: f, children: FragmentManager, title: (count: Int) -> String) {
    val room = communicator.conversation
    view.requireViewById<TextView>(R.id.chatDetailsTitle).text = room?.title
    view.requireViewById<TextView>(R.id.chatDetailsCount).text = title(room?.participants?.size ?: 0)
    if (children.findFragmentById(R.id.chatDetailsParticipants) == null) {
        children.beginTransaction().add(R.id.chatDetailsParticipants, ParticipantsFragment.newInstance()).commitNow()
    }
    (children.findFragmentById(R.id.chatDetailsParticipants) as ParticipantsFragment).listener = object : ParticipantViewHolder.ParticipantClickListener {
        override fun onParticipantClicked(participant: Participant) = view.context.startActivity(
            if (room?.exhibitorIds.orEmpty().contains(participant.id)) ChannelFragment.exhibitorIntent(view.context, participant.id, room?.eventId)
            else navigator.n(view.context, participant.id)
        )
    }
}
