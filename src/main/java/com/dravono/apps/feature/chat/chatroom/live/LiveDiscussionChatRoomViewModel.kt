package com.dravono.apps.feature.chat.chatroom.live

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.injection.ScreenDependencies
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The live discussion of the session [chatToken] names: joins its chat, which the screen shows
 * with the session's questions and polls.
 */
class LiveDiscussionChatRoomViewModel(
    screenDependencies: ScreenDependencies,
    private val chatsRepository: ChatsRepository,
    private val chatToken: String,
) : BaseViewModel<LiveDiscussionChatRoomViewModel.State>(screenDependencies) {

    /** The discussion once joined, or why it could not be. */
    data class State(val discussion: ChatsRepository.LiveDiscussion? = null, val error: String? = null)

    /** Builds the view model of one session's discussion. */
    interface Factory {
        fun create(chatTokenValue: String): LiveDiscussionChatRoomViewModel
    }

    fun load() {
        if (hasState && state.discussion != null) return
        chatsRepository.liveDiscussion(chatToken)
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribeBy(
                onSuccess = { postState(State(discussion = it)) },
                onError = { postState(State(error = it.message.orEmpty()), it) },
            ).addDisposable()
    }
}
