/*
 * Drives a chat channel screen by loading message pages through apiFacade, grouping each message
 * into a sorted map keyed by day, and publishing a newest-first list with date separators as
 * ChannelViewState after every change. Sends, deletes, reactions and votes update that map
 * straight away, then patch it again when their Rx request succeeds or fails. Once a page load
 * completes, a live update stream is subscribed that feeds new, updated and deleted messages
 * through the same map. setInitMode re-initializes apiFacade and resets that subscription.
 * Participant and exhibitor taps go through click use cases and come out as one-shot ChannelEvents
 * or as error state.
 */
package com.valsafen.android.internal.chatchannel

import android.net.Uri
import androidx.lifecycle.LiveData
import com.dravono.apps.android.chatapi.fragment.VideoCallRoom
import com.valsafen.android.internal.callroom.CallRoomConverter
import com.valsafen.android.internal.chatdomain.ApiFacade
import com.valsafen.android.internal.chatdomain.ChannelEvent
import com.valsafen.android.internal.chatdomain.ExhibitorClickResult
import com.valsafen.android.internal.chatdomain.ExhibitorClickUseCase
import com.valsafen.android.internal.chatdomain.InitMode
import com.valsafen.android.internal.chatdomain.ParticipantClickResult
import com.valsafen.android.internal.chatdomain.ParticipantClickUseCase
import com.valsafen.android.internal.chatmodel.CallRoom
import com.valsafen.android.internal.chatmodel.CallRoomMessage
import com.valsafen.android.internal.chatmodel.ChannelItem
import com.valsafen.android.internal.chatmodel.ChatMessage
import com.valsafen.android.internal.chatmodel.DateSeparator
import com.valsafen.android.internal.chatmodel.ExhibitorItem
import com.valsafen.android.internal.chatmodel.FileMessage
import com.valsafen.android.internal.chatmodel.LoadingItem
import com.valsafen.android.internal.chatmodel.Mention
import com.valsafen.android.internal.chatmodel.MentionMessage
import com.valsafen.android.internal.chatmodel.Message
import com.valsafen.android.internal.chatmodel.MessageType
import com.valsafen.android.internal.chatmodel.Participant
import com.valsafen.android.internal.chatmodel.ParticipantAnonymous
import com.valsafen.android.internal.chatmodel.ParticipantExhibitor
import com.valsafen.android.internal.chatmodel.ParticipantHost
import com.valsafen.android.internal.chatmodel.ParticipantItem
import com.valsafen.android.internal.chatmodel.ParticipantUser
import com.valsafen.android.internal.chatmodel.PendingMessage
import com.valsafen.android.internal.chatmodel.SendStatus
import com.valsafen.android.internal.chatmodel.StickerMessage
import com.valsafen.android.internal.chatmodel.UpdateType
import com.valsafen.android.internal.chatmodel.VoteMessage
import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.dateformat.DateFormat
import com.valsafen.android.internal.dateformat.DateFormatter
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.device.ContentUriResolver
import com.valsafen.android.internal.device.SessionDataSource
import com.valsafen.android.internal.liveevent.EventChannel
import com.valsafen.android.internal.pagedlist.PagedResult
import com.valsafen.android.internal.paging.ScreenViewModel
import com.valsafen.android.internal.providers.EventBus
import com.valsafen.android.internal.providers.SessionFilter
import com.valsafen.android.internal.resources.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import java.net.UnknownHostException
import java.time.LocalDate
import java.util.TreeMap
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class ChannelViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val dateProvider: SessionFilter,
    private val dateFormatter: DateFormatter,
    private val apiFacade: ApiFacade,
    private val callRoomConverter: CallRoomConverter,
    private val chatsRepository: ChatsRepository,
    private val appStateManager: SessionDataSource,
    private val contentResolver: ContentUriResolver,
    private val messagePositionChangeUpdater: MessagePositionUpdater,
    private val stringResourceProvider: EventBus,
    private val participantClickUseCase: ParticipantClickUseCase,
    private val exhibitorClickUseCase: ExhibitorClickUseCase
) : ScreenViewModel<ChannelItem, ChannelViewState>(baseDependencies) {
    override val defaultState: ChannelViewState = ChannelViewState()

    override fun isActive() = active

    /**
     * Set to true only by resubscribeUpdates and back to false only by setInitMode, so later page
     * loads that complete do not open a second update stream.
     */
    private var subscribed: Boolean = false

    /** Sends, deletes, reactions, votes and call rooms: kept apart, as setInitMode clears the others. */
    private val requests = CompositeDisposable()
    /**
     * True while the current InitMode is not complete; it feeds every field of ViewFlags built by
     * createViewFlags.
     */
    private var initModeEnabled: Boolean = false

    private val todayLabel: String = stringResourceProvider.getString(R.string.today)
    private val yesterdayLabel: String = stringResourceProvider.getString(R.string.yesterday)

    /**
     * Compares against the date of dateProvider.now() on each call, so a day one before today gets
     * the yesterday label and a day two before today gets the DATE_SHORT format.
     */
    private fun createDateSeparator(day: LocalDate): DateSeparator {
        val today = dateProvider.now().toLocalDate()
        return when (day) {
            today -> DateSeparator(todayLabel)
            today.minusDays(1) -> DateSeparator(yesterdayLabel)
            else -> DateSeparator(dateFormatter.format(day, DateFormat.DATE_SHORT))
        }
    }

    /**
     * Holds map of all messages and date separators. Day being a key, list of messages in that day
     * being a value. Map is also sorted, oldest first.
     */
    private val messagesByDate = TreeMap<LocalDate, List<ChannelItem>>()

    /**
     * Builds messages with date separators to a flat list from map of messages grouped by date.
     */
    private fun flattenMessages(): List<ChannelItem> =
        messagesByDate.values.flatten().reversed()

    fun isCallActive() = apiFacade.isCallActive()

    /**
     * Disposes only the requests container, cancelling any pending send, delete, reaction, vote or
     * call-room request.
     */
    override fun onCleared() {
        requests.dispose()
        super.onCleared()
    }

    /**
     * One-shot navigation events for profile, chat and exhibitor taps, exposed to the screen as
     * eventsLiveData.
     */
    private val channelEvents = EventChannel<ChannelEvent>()
    val eventsLiveData: LiveData<ChannelEvent> = channelEvents

    /**
     * The apiFacade.initialize call happens before the stream teardown, so a resubscribe reads the
     * freshly initialized channel.
     */
    fun setInitMode(initMode: InitMode) {
        initModeEnabled = !initMode.isComplete
        apiFacade.initialize(initMode, !initMode.isComplete)
        val wasSubscribed = subscribed
        // Tearing down the base disposables ends the old update stream, so the flag must be reset
        // or resubscribeUpdates would return early; a screen that never subscribed waits for the
        // next completed page load instead.
        clearDisposables()
        subscribed = false
        if (wasSubscribed) {
            resubscribeUpdates()
        }
    }

    /**
     * Loads the page at currentCursor; the map only widens the element type. Completion triggers
     * the update subscription, and loads after the first one hit the subscribed guard.
     */
    override fun createMessagesObservable(): Observable<PagedResult<ChannelItem>> {
        return apiFacade.loadMessages(currentCursor)
            .map<PagedResult<ChannelItem>> { it }
            .doOnComplete {
                resubscribeUpdates()
            }
    }

    private var active: Boolean = false

    /**
     * Replaces the whole state with the given items, the next cursor and fresh view flags, so any
     * earlier error, call room or loading flag is dropped.
     */
    override fun onMessagesLoaded(items: List<ChannelItem>) {
        val next = apiFacade.nextCursor()

        val newState = ChannelViewState(
            messages = items,
            headerState = apiFacade.headerState(),
            nextCursor = next,
            viewFlags = createViewFlags()
        )

        setState(newState)

        // Mark first message as read
        val firstMsg = items.firstOrNull { it is Message } as Message?
        firstMsg?.let { markMessageAsRead(it.id) }
    }

    override fun removeLoadingItem() {
        super.removeLoadingItem()
        // List minus an element removes only its first occurrence; the loader appears once, as the
        // single item set by resetMessages.
        val updatedMessages = state.messages - LoadingItem
        setState(state.copy(messages = updatedMessages, scrollToBottom = false, errorMessage = null))
    }

    /**
     * The current list is not consulted: the result is rebuilt entirely from messagesByDate. Items
     * that are not Message group under a null day, which updateDateMessages ignores, so loaders
     * and separators in the new page are dropped.
     */
    @Synchronized
    override fun mergeMessagesByDate(current: List<ChannelItem>, new: List<ChannelItem>): List<ChannelItem> {
        // Group items by date into map
        new.groupBy { if (it is Message) it.date.toLocalDate() else null }
            .forEach { (day, messages) -> updateDateMessages(day, messages.filterIsInstance<Message>()) }

        // Days are iterated oldest first, each as [separator, oldest … newest], and then the whole
        // list is reversed. Example: day A [SepA, a1, a2] and day B [SepB, b1] become [b1, SepB,
        // a2, a1, SepA], so each separator ends up after its day's messages.
        return flattenMessages()
    }

    override fun onStateUpdated(state: ChannelViewState, throwable: Throwable?): Boolean {
        // The base result is returned unchanged.
        val res = super.onStateUpdated(state, throwable)

        // Builds a lazy sequence of the known participants; it is never consumed.
        state.messages.asSequence()
            .filterIsInstance<Message>()
            .map { it.sender }
            .plus(apiFacade.participants())
            .distinctBy { it?.id }

        return res
    }

    override fun onFetchError(throwable: Throwable) {
        Timber.e(throwable, "Error fetching messages!")

        val errorMsg = errorMapper.getMessage(throwable)
        // Drops the loader but keeps whatever messages were already shown, so a failed page does
        // not blank the list.
        val updatedMessages = state.messages.filter { it !is LoadingItem }
        setState(state.copy(
            messages = updatedMessages,
            isLoading = false,
            scrollToBottom = false,
            isResetting = false,
            errorMessage = errorMsg
        ))
    }

    @Synchronized
    override fun resetMessages() {
        super.resetMessages()
        // Clearing the map here means the next merged page starts from an empty history, not on
        // top of the old days.
        messagesByDate.clear()
        setState(ChannelViewState(
            messages = listOf(LoadingItem),
            headerState = apiFacade.headerState(),
            viewFlags = createViewFlags(),
            isResetting = true
        ))
    }

    /**
     * When init mode is off every flag is false. Example with init mode on and 2 participants:
     * placeholder, duo profiles and duo profiles complete are true, and both in-progress and
     * complete are false; with 0 or 1 participant it is the reverse, apart from the placeholder,
     * which stays true.
     */
    private fun createViewFlags() = ViewFlags(
        isInitPlaceholderVisible = initModeEnabled,
        isInitInProgressVisible = initModeEnabled && apiFacade.participants().size <= 1,
        isDuoProfilesVisible = initModeEnabled && apiFacade.participants().size > 1,
        isInitCompleteVisible = initModeEnabled && apiFacade.participants().size <= 1,
        isDuoProfilesCompleteVisible = initModeEnabled && apiFacade.participants().size > 1
    )

    private fun updateDateMessages(day: LocalDate?, newMessages: List<Message>) {
        // A null day comes from non-Message items grouped in mergeMessagesByDate.
        day ?: return

        // The stored list begins with its separator, which filterIsInstance drops. distinctBy
        // keeps the first occurrence, so for a repeated id the stored copy wins over the incoming
        // one; that is why updateMessageList removes the old copy before calling this.
        val messagesInDay = (messagesByDate[day].orEmpty().asSequence()
            + newMessages)
            .filterIsInstance<Message>()
            .distinctBy { it.id } // Removes duplicates
            .sortedBy { it.date }
            .toMutableList()

        // A day left with no messages keeps its key with an empty list, so it adds nothing, not
        // even a separator, to the flattened list.
        if (messagesInDay.isEmpty()) {
            messagesByDate[day] = emptyList()
            return
        }

        // Iterating by indices lets us avoid creating a new list of adjacent items
        // and lets us mutate the items list in place.
        var i = 0
        // Because items are replaced in place, prev is already the updated neighbour while next is
        // still the original one.
        while (i < messagesInDay.size) {
            val msg = messagesInDay[i]
            val updatedMsg = messagePositionChangeUpdater.update(
                msg = msg,
                prev = messagesInDay.getOrNull(i - 1),
                next = messagesInDay.getOrNull(i + 1)
            )

            // A null result from the updater means the message keeps its current form.
            if (updatedMsg != null) {
                messagesInDay[i] = updatedMsg
            }
            ++i
        }

        // Need to prepend date separator to the messages of the day
        messagesByDate[day] = listOf(createDateSeparator(day)) + messagesInDay
    }

    /**
     * Rebuilds and publishes the full state after replacing one message. Fields not passed here
     * fall back to ChannelViewState's defaults, not the current state's values, so for example
     * isLoading and callRoom are reset.
     */
    @Synchronized
    private fun updateMessageList(
        old: Message?,
        new: Message?,
        scrollToEnd: Boolean = false,
        errorMessage: String? = null
    ) {
        // The day is taken from new when present, so old is removed only from new's day. If both
        // are null, nothing changes and no state is set.
        val day = new?.date?.toLocalDate() ?: old?.date?.toLocalDate() ?: return
        // Only ChatMessage entries match, so other Message types are never removed by this step,
        // only re-merged.
        if (old != null) {
            messagesByDate[day] = messagesByDate[day].orEmpty()
                .filterNot { it is ChatMessage && it.id == old.id }
        }

        updateDateMessages(day, listOfNotNull(new))

        setState(ChannelViewState(
            messages = flattenMessages(),
            headerState = apiFacade.headerState(),
            scrollToBottom = scrollToEnd,
            errorMessage = errorMessage,
            viewFlags = createViewFlags()
        ))
    }

    /**
     * Passing the same message as old and new swaps the stored copy with the same id for this one.
     */
    private fun updateMessage(updatedMsg: Message, scrollToEnd: Boolean = false) =
        updateMessageList(
            old = updatedMsg,
            new = updatedMsg,
            scrollToEnd = scrollToEnd
        )

    private fun removeMessage(message: Message) =
        updateMessageList(
            old = message,
            new = null,
            scrollToEnd = false
        )

    /**
     * Requests a new video call room for the channel id. It returns false with no state change
     * when there is no channel id, and otherwise returns true at once, before the request
     * finishes.
     */
    fun loadMoreMessages(): Boolean {
        val provider = apiFacade.channelId() ?: return false

        setState(state.copy(isLoading = true, errorMessage = null))
        requests.add(chatsRepository.createVideoCallRoom(provider)
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = { reportRoomCreateError(it) },
                onSuccess = { addCallRoom(it) }
            ))

        return true
    }

    fun joinVideoCallRoom(callRoomId: String) {
        // Clears any previous call room while joining; replaceCallRoom or reportJoinRoomError sets
        // the outcome.
        setState(state.copy(isLoading = true, callRoom = null, scrollToBottom = false, errorMessage = null))
        requests.add(chatsRepository.joinVideoCallRoom(callRoomId)
            .subscribeOn(schedulers.io())
            .map { callRoomConverter.convert(it) }
            .subscribeBy(
                onError = { reportJoinRoomError(it) },
                onSuccess = { replaceCallRoom(it) }
            ))
    }

    /**
     * Uses chatId, not channelId. On success the state shows the loading indicator, and on failure
     * it shows the mapped error.
     */
    fun leaveChannel() {
        val provider = apiFacade.chatId() ?: return

        setState(state.copy(isLoading = true, scrollToBottom = false, errorMessage = null))
        chatsRepository.leaveChannel(provider)
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = { reportError(it, "Error leaving channel!") },
                onComplete = { showLoading() }
            )
    }

    /**
     * Returns without feedback for a blank uri, an unknown MIME type or no current participant. A
     * missing display name becomes an empty file name.
     */
    fun sendFileMessage(uri: String) {
        if (uri.isBlank()) {
            return
        }

        val name = contentResolver.queryFile(Uri.parse(uri)).displayName
        val mimeType = contentResolver.getMimeType(Uri.parse(uri)) ?: return
        val pendingMsg = createPendingMessage() ?: return
        sendMessageInternal(FileMessage(pendingMsg, name.orEmpty(), uri, mimeType))
    }

    fun sendSticker(uri: String) {
        if (uri.isBlank()) {
            return
        }

        val pendingMsg = createPendingMessage() ?: return
        sendMessageInternal(StickerMessage(pendingMsg, uri))
    }

    fun sendTextMessage(message: String, mentions: List<Mention>) {
        if (message.isBlank()) {
            return
        }

        val pendingMsg = createPendingMessage() ?: return
        sendMessageInternal(MentionMessage(pendingMsg, message, mentions))
    }

    /**
     * Resets the status to SENDING, so a message that failed earlier can be re-sent through the
     * same path.
     */
    fun sendMessage(message: ChatMessage) {
        sendMessageInternal(message.copy(status = SendStatus.SENDING))
    }

    private fun sendMessageInternal(message: ChatMessage) {
        // Offline, the message is stored as SENDING_ERROR and no request is made, so it can later
        // be retried through sendMessage.
        if (!appStateManager.isOnline()) {
            updateMessage(message.copy(status = SendStatus.SENDING_ERROR), true)
            return
        }

        // The pending copy is shown immediately, scrolled to the end; on success the server copy
        // replaces it by local id, and on failure it is marked SENDING_ERROR.
        updateMessage(message, true)
        requests.add(apiFacade.sendMessage(message)
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = { reportSendError(it, message) },
                onSuccess = { replaceLocalMessage(it, message) }
            ))
    }

    fun deleteMessage(message: ChatMessage) {
        if (!appStateManager.isOnline()) {
            // UnknownHostException is passed only so errorMapper yields its offline message; the
            // message stays in the list.
            reportError(UnknownHostException(), "Can't delete message")
            return
        }
        
        // Removed before the request finishes; reportDeleteError puts it back if the server call
        // fails.
        removeMessage(message)
        requests.add(chatsRepository.deleteMessage(message.id)
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = { reportDeleteError(it, message) },
                onSuccess = {}
            ))
    }

    /**
     * The local copy is found by its "local/" id and removed, then the server message is merged in
     * its place.
     */
    private fun replaceLocalMessage(serverMessage: ChatMessage, localMessage: ChatMessage) =
        updateMessageList(
            old = localMessage,
            new = serverMessage
        )

    private fun markMessageAsRead(id: String) {
        val provider = apiFacade.chatId() ?: return
        chatsRepository.markAsRead(provider, id)
    }

    private fun createPendingMessage(): PendingMessage? {
        val sender = apiFacade.currentParticipant() ?: return null
        // The id uses the same prefix as LOCAL_PREFIX and is unique per call, so pending messages
        // never collide with each other in distinctBy.
        val id = "local/${UUID.randomUUID()}"

        return PendingMessage(
            id = id,
            root = id,
            sender = sender,
            date = dateProvider.now(),
            status = SendStatus.SENDING,
            type = MessageType.SINGLE,
            reactions = emptyList(),
            creatorName = null
        )
    }

    private fun reportError(throwable: Throwable, msg: String) {
        Timber.e(throwable, msg)
        val errorMsg = errorMapper.getMessage(throwable)
        setState(state.copy(isLoading = false, errorMessage = errorMsg))
    }

    private fun reportJoinRoomError(throwable: Throwable) {
        Timber.e(throwable, "Error joining video call room!")
        val errorMsg = errorMapper.getMessage(throwable)
        setState(state.copy(isLoading = false, callRoom = null, scrollToBottom = false, errorMessage = errorMsg))
    }

    private fun reportRoomCreateError(throwable: Throwable) {
        Timber.e(throwable, "Error creating video call room")
        val errorMsg = errorMapper.getMessage(throwable)
        setState(state.copy(isLoading = false, errorMessage = errorMsg))
    }

    fun getParticipants(): List<Participant> = apiFacade.allParticipants()

    /**
     * isLoading is cleared while showLoadingIndicator is set, so the screen shows its indicator
     * rather than the inline loading state.
     */
    private fun showLoading() {
        setState(state.copy(isLoading = false, showLoadingIndicator = true, errorMessage = null))
    }

    private fun addCallRoom(callRoom: VideoCallRoom) {
        // The converted room goes only into state.callRoom; the message list is not touched.
        val room = callRoomConverter.convert(callRoom)
        val newState = state.copy(isLoading = false, callRoom = room, errorMessage = null)
        setState(newState)
    }

    /**
     * Requires a channel id. The subscribed flag means later calls are ignored until setInitMode
     * clears the disposables and resets it.
     */
    private fun resubscribeUpdates() {
        // Without a channel id there is nothing to subscribe to, and the flag stays false so a
        // later call can try again.
        apiFacade.channelId() ?: return
        if (subscribed) {
            return
        }
        // Set before subscribing so any call made while this one is still setting up returns
        // early.
        subscribed = true

        // Process channel updates events
        val updates = apiFacade.channelUpdates()
            .subscribeOn(schedulers.io())
            .doOnNext { markMessageAsRead(it.message.id) }

        // Every update, deletes included, first marks its message as read in doOnNext, then is
        // applied through the same map as local changes.
        addDisposable(updates.subscribeBy(
            onNext = {
                when (it.type) {
                    // Only new messages scroll the list to the end; edits keep the current
                    // position.
                    UpdateType.NEW -> updateMessage(it.message, true)
                    UpdateType.UPDATED -> updateMessage(it.message, false)
                    UpdateType.DELETED -> removeMessage(it.message)
                    else -> {}
                }
            }
        ))
    }

    /**
     * Rooms are matched by callRoom id, and the new room also becomes state.callRoom.
     */
    @Synchronized
    private fun replaceCallRoom(callRoom: CallRoom) {
        // Both the state list and messagesByDate are patched, so the next rebuild from the map
        // keeps the refreshed callRoom.
        messagesByDate.entries.forEach { entry ->
            entry.setValue(entry.value.map {
                if (it is CallRoomMessage && it.callRoom.id == callRoom.id) it.copy(callRoom = callRoom) else it
            })
        }
        val newMessages = state.messages.map {
            if (it is CallRoomMessage && it.callRoom.id == callRoom.id) {
                it.copy(callRoom = callRoom)
            } else {
                it
            }
        }

        setState(state.copy(
            messages = newMessages,
            isLoading = false,
            callRoom = callRoom,
            scrollToBottom = false,
            errorMessage = null
        ))
    }

    private fun reportDeleteError(throwable: Throwable, message: ChatMessage) {
        Timber.e(throwable, "Error deleting message")
        // With old null, this only merges the message back into its day, undoing the earlier
        // removal, and shows the mapped error.
        updateMessageList(
            old = null,
            new = message,
            scrollToEnd = false,
            errorMessage = errorMapper.getMessage(throwable)
        )
    }

    private fun reportSendError(throwable: Throwable, localMessage: ChatMessage?) {
        Timber.e(throwable, "Error sending a message: $localMessage")
        val errorMsg = errorMapper.getMessage(throwable)

        // Without a local message the error is only logged; the computed text is not shown.
        if (localMessage == null) {
            return
        }

        // The failed copy replaces the pending one by id, so the list keeps one entry marked
        // SENDING_ERROR.
        updateMessageList(
            old = localMessage,
            new = localMessage.copy(status = SendStatus.SENDING_ERROR),
            errorMessage = errorMsg
        )
    }

    fun reactToMessage(message: ChatMessage, reaction: String?) {
        // Each emitted message replaces its stored copy by id, without scrolling.
        requests.add(apiFacade.react(message, reaction)
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = { reportError(it, "Error reacting to the message") },
                onNext = { updateMessage(it) }
            ))
    }

    fun voteOnMessage(message: VoteMessage) {
        requests.add(apiFacade.vote(message)
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = { reportError(it, "Error voting to the message") },
                onNext = { updateMessage(it) }
            ))
    }

    /**
     * Anonymous and host participants give no reaction on tap.
     */
    fun onParticipantClick(participant: Participant) {
        when (participant) {
            is ParticipantUser -> onParticipantClicked(participant.user.userId)
            is ParticipantExhibitor -> onExhibitorClicked(participant.id)
            is ParticipantAnonymous -> Unit // do nothing
            is ParticipantHost -> Unit // do nothing
        }
    }

    private fun onExhibitorClicked(exhibitorId: String) {
        // apiFacade is the source of truth for the list of exhibitors
        val exhibitor = apiFacade.members().filterIsInstance<ExhibitorItem>().find { it.id == exhibitorId }

        when (val clickResult = exhibitorClickUseCase.handleClick(exhibitor)) {
            is ExhibitorClickResult.Success -> channelEvents.setValue(
                ChannelEvent.Created(clickResult.exhibitorId, clickResult.eventId)
            )
            is ExhibitorClickResult.Error -> setState(
                state = state.copy(
                    isLoading = clickResult.isLoading,
                    errorMessage = clickResult.errorMessage
                )
            )
        }
    }

    fun onFirstParticipantClicked() {
        // Does nothing when apiFacade has no participants.
        apiFacade.participants().firstOrNull()?.let { onParticipantClick(it) }
    }

    private fun onParticipantClicked(userId: String) {
        // apiFacade is the source of truth for the list of participants
        val member = apiFacade.members().filterIsInstance<ParticipantItem>().find { it.id == userId }

        when (val clickResult = participantClickUseCase.handleClick(member)) {
            is ParticipantClickResult.Profile -> channelEvents.setValue(
                ChannelEvent.Profile(clickResult.userId)
            )
            is ParticipantClickResult.Chat -> channelEvents.setValue(
                ChannelEvent.Chat(clickResult.chatId)
            )
            is ParticipantClickResult.Error -> setState(
                state = state.copy(
                    isLoading = clickResult.isLoading,
                    errorMessage = clickResult.errorMessage
                )
            )
        }
    }

    companion object {
        /**
         * Matches the prefix written by createPendingMessage for ids of messages not yet confirmed
         * by the server.
         */
        const val LOCAL_PREFIX = "local/"
    }
}
