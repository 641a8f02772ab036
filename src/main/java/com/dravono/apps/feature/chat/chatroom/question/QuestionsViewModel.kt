package com.dravono.apps.feature.chat.chatroom.question

import androidx.lifecycle.LiveData
import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.g80.m
import com.valsafen.android.internal.g80.r
import com.valsafen.android.internal.g80.u
import com.valsafen.android.internal.g80.z
import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.livedata.SingleLiveEvent
import com.valsafen.android.internal.qa.QuestionData
import com.valsafen.android.internal.question.Question
import com.valsafen.android.internal.question.QuestionsItem
import com.valsafen.android.internal.question.QuestionsViewState
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

/**
 * The questions of a chat channel, most up-voted first (newest first among equal votes): asking
 * one, up-voting one or taking the vote back, and opening an asker's profile.
 */
class QuestionsViewModel(
    screenDependencies: ScreenDependencies,
    private val chatsRepository: ChatsRepository,
) : d<QuestionsItem, QuestionsViewState>(screenDependencies) {

    private var channelId: String? = null
    private var sending: QuestionData? = null
    private var voting = false
    private val mutableDestinations = SingleLiveEvent<DetailDestination>()

    /** The profiles to open. */
    val destinations: LiveData<DetailDestination> = mutableDestinations

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    // A channel's questions come in one page.
    override val pageSize: Int = Int.MAX_VALUE

    override fun fetchPage(page: Int, pageSize: Int): Single<List<QuestionsItem>> =
        chatsRepository.questions(requireNotNull(channelId))
            .map { questions ->
                questions.sortedWith(compareByDescending<QuestionData> { it.votes }.thenByDescending { it.date }).map<QuestionData, QuestionsItem>(::Question)
            }
            .subscribeOn(userSession.io())

    override fun createState(items: List<QuestionsItem>, refreshing: Boolean, error: Throwable?) =
        QuestionsViewState(items, sending, voting, refreshing, error?.message)

    /**
     * Asks [message]. The states carry it until the next one is asked: while it is sent the input
     * waits, once sent the input is cleared, and a failed one goes back to the input.
     */
    fun sendMessage(message: String, mentions: List<m>) {
        if (message.isBlank()) return
        val asker = u("", "")
        sending = QuestionData("", asker, message, mentions, ZonedDateTime.now(), 0, false, r.SENDING)
        postCurrent(null)
        chatsRepository.ask(requireNotNull(channelId), message, mentions)
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribe({ asked ->
                sending = asked.copy(status = r.SENT)
                refresh()
            }, { error ->
                sending = sending?.copy(status = r.SENDING_ERROR)
                postCurrent(error)
            })
            .addDisposable()
    }

    /** Up-votes [message], or takes one's vote back when one has voted for it. */
    fun vote(message: z) {
        voting = true
        postCurrent(null)
        chatsRepository.vote(message.id, !message.voted)
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribe({
                voting = false
                refresh()
            }, { error ->
                voting = false
                postCurrent(error)
            })
            .addDisposable()
    }

    /** Opens the profile of [participant]. */
    fun selectItem(participant: u) {
        mutableDestinations.send(DetailDestination.OpenUserDetail(participant.id))
    }

    private fun postCurrent(error: Throwable?) {
        postState(createState(if (hasState) state.items else emptyList(), false, error), error)
    }
}
