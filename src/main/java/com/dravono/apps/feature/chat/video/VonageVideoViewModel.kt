/*
 * Turns call-client callbacks into screen state for a video call. At construction the model
 * registers itself as the call client's listener, and onCleared unregisters it. Most callbacks
 * only record a pending warning or connection status and emit a signal into layoutUpdates. Once
 * reconnect() subscribes to those signals, they are throttled into layout passes. Each pass
 * rebuilds the tile list, switches subscriber video on for the visible tiles and off for the
 * overflow tiles, posts a new state and hands the sorted participant list to the communicator.
 * connect() must set that communicator before any layout pass runs.
 */
package com.dravono.apps.feature.chat.video

import com.opentok.android.Connection
import com.opentok.android.Publisher
import com.opentok.android.Subscriber
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.q10.d
import com.valsafen.android.internal.q80.c
import com.valsafen.android.internal.q80.h
import com.valsafen.android.internal.q80.j
import com.valsafen.android.internal.q80.l
import com.valsafen.android.internal.q80.z
import com.valsafen.android.internal.r80.g
import com.valsafen.android.internal.u70.SessionMode as a
import com.valsafen.android.internal.video.VideoCallParams as b
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class VonageVideoViewModel @AssistedInject constructor(
    baseDependencies: com.valsafen.android.internal.c50.f,
    @param:Assisted private val videoConfig: b,
    private val callClient: g,
    private val chatsRepository: com.valsafen.android.internal.a10.g,
    private val discussionCreator: com.valsafen.android.internal.k20.l
) : BaseViewModel<z>(baseDependencies), g.b {

    companion object {
        private const val LAYOUT_THROTTLE_MILLIS = 750L
        private const val MAX_VISIBLE_TILES = 6
        /**
         * The overflow list holds at most this many participants, plus one summary entry when
         * tiles are still left over.
         */
        private const val OVERFLOW_PAGE_SIZE = 31
    }

    /**
     * The emitted value is always 0 and is ignored, because only the emission triggers a layout
     * pass.
     */
    private val layoutUpdates = com.valsafen.android.internal.lv.c.T8<Int>()
    private lateinit var communicator: l

    private var isEnabled = false

    var isSpotlight: Boolean = false
        set(value) {
            // The setter signals only on a real change, so assigning the current mode again does
            // not trigger a layout pass.
            if (field != value) {
                field = value
                notifyLayoutChanged()
            }
        }

    /**
     * This holds the warning received by d() until the next throttled pass, which reads it and
     * clears it so it is shown once.
     */
    private var warningMessage: String? = null
    private var connectionStatus = c.IDLE

    init {
        updateState(z())
        // Registering here means callbacks can arrive before connect() runs; onCleared passes null
        // to undo this.
        callClient.O(this)
    }

    private fun onLiveDiscussion(discussion: d) {
        // A discussion whose k() is empty is ignored, so the previous liveDiscussion stays in
        // state.
        if (discussion.k().isNotEmpty())
            updateState(stateModel.copy(liveDiscussion = discussionCreator.a(discussion)))
    }

    private fun onLiveDiscussionError(throwable: Throwable) {
        com.valsafen.android.internal.m51.b.a.e(throwable)
        // The error message goes straight into state, so it skips the throttled layout path.
        val message = repository.f(throwable)
        updateState(stateModel.copy(warningMessage = message))
    }

    private fun notifyLayoutChanged() {
        layoutUpdates.accept(0)
    }

    private fun observeLayoutUpdates() {
        // throttleLatest emits the first signal at once and then the latest one at the end of each
        // 750 ms window. For example, signals at 0, 100 and 400 ms give a pass at 0 ms and one
        // more near 750 ms. On error, the method subscribes again by calling itself.
        addDisposable(
            layoutUpdates.observeOn(userSession.g())
                .throttleLatest(LAYOUT_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribeBy(onError = { error ->
                    com.valsafen.android.internal.m51.b.a.f(error, "Error while observing updateLayoutThrottle, resubscribing")
                    observeLayoutUpdates()
                }, onNext = {
                    val currentWarning = warningMessage
                    warningMessage = null
                    applyLayout(connectionStatus, currentWarning)
                })
        )
    }

    /**
     * A null status keeps the status already in state, and a null errorMessage clears the state
     * warning. f() relies on both defaults.
     */
    private fun applyLayout(
        connectionStatus: c? = null,
        errorMessage: String? = null
    ) {
        val allTiles = buildTiles()

        // Audio roundtables show every tile, spotlight mode only the first one
        val autoSubscribeLimit = if (callClient.x().type == com.valsafen.android.internal.video.VideoCallType.ROUNDTABLE_AUDIO)
            // With 10 tiles, an audio roundtable shows all 10, spotlight shows 1 and any other
            // call shows 6.
            Int.MAX_VALUE else if (isSpotlight) 1 else MAX_VISIBLE_TILES

        val autoVisibleTiles: List<h> = allTiles.take(autoSubscribeLimit)
            .onEach { tile ->
                (tile as? com.valsafen.android.internal.q80.g)
                    ?.let { subscriberTile ->
                        if (!subscriberTile.x().getSubscribeToVideo()) {
                            subscriberTile.x().setSubscribeToVideo(true)
                        }
                    }
            }

        // Tiles past the visible ones stop receiving video and are listed as participants only
        val overflowTiles = allTiles.asSequence().drop(autoSubscribeLimit)
            .map { tile ->
                (tile as? com.valsafen.android.internal.q80.g)?.x()?.setSubscribeToVideo(false)
                // The sequence is lazy, so this map runs only for the tiles that
                // take(OVERFLOW_PAGE_SIZE) keeps.
                tile.j()
            }
            .take(OVERFLOW_PAGE_SIZE)
            .toMutableList()

        val totalVisibleTiles = autoVisibleTiles.size + overflowTiles.size
        // With 40 tiles and a limit of 6, there are 6 visible and 31 overflow tiles, so 37 < 40
        // and e(40, 37) is added. With 20 tiles, 6 + 14 = 20, so no entry is added.
        if (totalVisibleTiles < allTiles.size) {
            overflowTiles.add(com.valsafen.android.internal.q80.e(allTiles.size, totalVisibleTiles))
        }

        // A missing publisher from C() counts as not publishing.
        val isPublishingVideo = callClient.C()?.publishVideo == true
        val isPublishingAudio = callClient.C()?.publishAudio == true

        val canControlLayout = callClient.x().isHost

        updateState(
            stateModel.copy(
                connectionStatus = connectionStatus ?: stateModel.connectionStatus,
                visibleTiles = autoVisibleTiles,
                overflowTiles = overflowTiles,
                isPublishingVideo = isPublishingVideo,
                isPublishingAudio = isPublishingAudio,
                canControlLayout = canControlLayout,
                warningMessage = errorMessage
            )
        )

        // communicator is lateinit, so this throws if connect() has not run. It receives every
        // participant ordered by ParticipantComparator, not in the layout order.
        communicator.b(
            allTiles.sortedWith(ParticipantComparator()).map(h::j)
        )
    }

    private fun buildTiles(): List<h> {
        // The local tile exists only when E() returns a publisher; otherwise it is null and
        // filterNotNull drops it.
        val thisParticipantTile = callClient.E()?.let { publisher ->
            com.valsafen.android.internal.q80.f(callClient.C(), publisher, callClient.L(callClient.C()?.getStream()))
        }
        val subscribers = callClient.G()
        // Connections with no subscriber stream become placeholder b tiles, so participants
        // without a stream are still listed.
        val undisplayedConnections = callClient.A()
            .toList()
            .filter { connection ->
                subscribers.none { it.getStream()?.connection == connection }
            }
            .map { connection ->
                com.valsafen.android.internal.q80.b(connection, buildParticipant(connection))
            }
        val subscriberTiles = subscribers
            .asSequence()
            .map { subscriber ->
                com.valsafen.android.internal.q80.g(
                    subscriber,
                    toParticipant(subscriber),
                    callClient.L(subscriber.getStream())
                )
            }

        // The final order comes only from the i comparator built with callClient.B(), not from the
        // order in which the parts are joined.
        val allTiles = subscriberTiles
            .plus(thisParticipantTile)
            .plus(undisplayedConnections)
            .filterNotNull()
            .sortedWith(com.valsafen.android.internal.q80.i(callClient.B()))
            .toList()
        return allTiles
    }

    private fun toParticipant(subscriber: Subscriber) = buildParticipant(subscriber.stream.connection)

    private fun buildParticipant(connection: Connection): j {
        val data = callClient.y(connection)
        // The participant comes from eventPerson if present, otherwise from channelUser, otherwise
        // from q("?").
        return data.eventPerson
            ?.let { com.valsafen.android.internal.q80.p(it) }
            ?: data.channelUser?.toChatParticipant()
            ?: com.valsafen.android.internal.q80.q("?")
    }

    private fun subscribeLiveDiscussion(sessionId: String, eventId: String?) {
        val deferredDiscussions = chatsRepository.E(sessionId, eventId)
            .subscribeOn(userSession.i())
        addDisposable(
            deferredDiscussions.subscribeBy(
                onError = this::onLiveDiscussionError,
                onNext = this::onLiveDiscussion
            )
        )
    }

    override fun d(warning: String?) {
        warningMessage = warning
        notifyLayoutChanged()
    }

    override fun e(status: c) {
        connectionStatus = status
        notifyLayoutChanged()
    }

    override fun c(streamId: String, hasAudio: Boolean, hasVideo: Boolean) {
        notifyLayoutChanged()
    }

    override fun k(streamId: String?) {
        notifyLayoutChanged()
    }

    override fun f() {
        // This pass runs at once, bypassing the throttle. It clears the state warning but leaves
        // warningMessage set, so the next throttled pass shows it again.
        applyLayout()
    }

    override fun g(
        publisher: Publisher?,
        connections: Set<Connection>,
        subscribers: Set<Subscriber>
    ) {
        notifyLayoutChanged()
    }

    override fun onSessionModeChanged(previousMode: a, currentMode: a) {
        super.onSessionModeChanged(previousMode, currentMode)
        // Any session mode change pauses the session.
        pauseSession()
    }

    override fun onCleared() {
        super.onCleared()
        // This releases the live discussion for this session before unregistering the listener.
        chatsRepository.J(videoConfig.sessionId)
        callClient.O(null)
    }

    override val isStateChangeEnabled: Boolean
        get() = isEnabled

    fun reconnect() {
        callClient.o()
        // Layout signals are only consumed after this subscription starts.
        observeLayoutUpdates()
    }

    fun pauseSession() {
        callClient.q()
    }

    fun resumeSession() {
        callClient.s()
    }

    fun stopSession() {
        callClient.u()
    }

    fun connect(
        communicator: l,
        eventId: String?
    ) {
        // The communicator is stored before H() starts the call, because f() can call applyLayout
        // synchronously and that needs the communicator.
        this.communicator = communicator
        callClient.H(videoConfig)
        subscribeLiveDiscussion(videoConfig.sessionId, eventId)
    }

    /**
     * This is true while F() returns a session.
     */
    fun hasSession() = callClient.F() != null

    fun pauseCall() {
        callClient.R()
    }

    fun resumeCall() {
        callClient.S()
    }

    @AssistedFactory
    interface VonageViewModelFactory {
        fun create(videoConfig: b): VonageVideoViewModel
    }

    private val stateModel get() = state
    /**
     * postState is used, so state updates may be posted asynchronously.
     */
    private fun updateState(state: z) { postState(state) }
    private fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) { disposable.addDisposable() }
}
