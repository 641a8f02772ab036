/*
 * Shows a chat's title, participant count and participants through showChatDetails, the count
 * worded with the chat plural. It shares its layout with the group details screen but shows no
 * leave button. The view model's state draws nothing.
 */
package com.dravono.apps.feature.chat.chatroom.detail.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.feature.chat.chatroom.detail.showChatDetails
import com.valsafen.android.internal.communication.Communicator
import com.valsafen.android.internal.injection.m0
import dagger.hilt.android.AndroidEntryPoint

/** The details of a chat that the chat room opens: its title and participants. */
@AndroidEntryPoint
class ChatDetailsFragment : Hilt_ChatDetailsFragment<m0, MainViewModel>() {

    @com.valsafen.android.internal.tr0.a
    lateinit var communicator: Communicator

    @com.valsafen.android.internal.tr0.a
    lateinit var navigator: com.valsafen.android.internal.x70.f

    override fun createViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    /**
     * Nothing is drawn from state; the details are read once from the communicator's conversation
     * in onViewCreated.
     */
    override fun renderState(state: m0) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The count is both the plural selector and the format argument, so 1 gives the singular
        // wording.
        showChatDetails(view, communicator, navigator, childFragmentManager) { resources.getQuantityString(R.plurals.chat_details_count, it, it) }
    }
}
