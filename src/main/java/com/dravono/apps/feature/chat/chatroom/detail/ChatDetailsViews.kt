package com.dravono.apps.feature.chat.chatroom.detail

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.participants.ParticipantsFragment
import com.valsafen.android.internal.communication.Communicator

/**
 * Shows a chat's details on [view]: its title, how many take part and who (the participants list
 * of the chat room's conversation, which [communicator] carries).
 */
internal fun showChatDetails(view: View, communicator: Communicator, children: FragmentManager, title: (count: Int) -> String) {
    val room = communicator.conversation
    view.requireViewById<TextView>(R.id.chatDetailsTitle).text = room?.title
    view.requireViewById<TextView>(R.id.chatDetailsCount).text = title(room?.participants?.size ?: 0)
    if (children.findFragmentById(R.id.chatDetailsParticipants) == null) {
        children.beginTransaction().add(R.id.chatDetailsParticipants, ParticipantsFragment.newInstance()).commitNow()
    }
}
