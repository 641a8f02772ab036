package com.valsafen.android.internal.r80

import android.content.Context
import com.opentok.android.Connection
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.valsafen.android.internal.person.Person
import com.valsafen.android.internal.q80.c
import com.valsafen.android.internal.q80.j
import com.valsafen.android.internal.q80.p
import com.valsafen.android.internal.q80.q
import com.valsafen.android.internal.video.VideoCallParams
import com.valsafen.android.internal.video.VideoCallType
import org.json.JSONObject

/**
 * The call client: connects the video-call session of one [VideoCallParams], publishes this
 * device's camera and microphone (the microphone only in an audio roundtable), receives the others'
 * streams and tells its [b] listener what changed.
 */
class g(private val context: Context) : Session.SessionListener, Session.ConnectionListener {

    /** What the call screen hears from the call. */
    interface b {
        fun d(warning: String?)
        fun e(status: c)
        fun c(streamId: String, hasAudio: Boolean, hasVideo: Boolean)
        fun k(streamId: String?)
        fun f()
        fun g(publisher: Publisher?, connections: Set<Connection>, subscribers: Set<Subscriber>)
    }

    /** Who a connection is: a person of the call's event, else a user of the chat channel. */
    class a(val eventPerson: Person?, val channelUser: ChannelUser?)

    /** A chat channel's user in a call that belongs to no event. */
    class ChannelUser(private val name: String, private val imageUrl: String) {
        fun toChatParticipant(): j = q(name, imageUrl)
    }

    private var listener: b? = null
    private lateinit var config: VideoCallParams
    private var session: Session? = null
    private var publisher: Publisher? = null
    private val connections = LinkedHashSet<Connection>()
    private val subscribers = LinkedHashSet<Subscriber>()

    fun O(listener: b?) {
        this.listener = listener
    }

    /** Prepares the session of [config]; [o] connects it. */
    fun H(config: VideoCallParams) {
        this.config = config
        session = Session(context, config.apiKey, config.sessionId).apply {
            setSessionListener(this@g)
            setConnectionListener(this@g)
        }
    }

    fun x(): VideoCallParams = config

    fun F(): Session? = session

    /** Connects, or connects again after a stop. */
    fun o() {
        if (session == null) H(config)
        listener?.e(c.CONNECTING)
        session?.connect(config.token)
    }

    fun q() {
        session?.onPause()
    }

    fun s() {
        session?.onResume()
    }

    /** Leaves the call. */
    fun u() {
        session?.disconnect()
        session = null
    }

    /** Stops sending this device's video while the screen is away. */
    fun R() = setOwnVideo(false)

    fun S() = setOwnVideo(config.type != VideoCallType.ROUNDTABLE_AUDIO)

    private fun setOwnVideo(on: Boolean) {
        val own = publisher ?: return
        own.publishVideo = on
        own.stream?.let { listener?.c(it.streamId, own.publishAudio, on) }
    }

    fun C(): Publisher? = publisher

    /** This device's own participant once it publishes. */
    fun E(): j? = publisher?.let { session?.connection }?.let { participant(y(it)) }

    /** Whether [stream] carries video. */
    fun L(stream: Stream?): Boolean = stream?.hasVideo() == true

    fun G(): Set<Subscriber> = subscribers.toSet()

    fun A(): Set<Connection> = connections.toSet()

    /** This device's own connection. */
    fun B(): Connection? = session?.connection

    /** Who [connection] is, from the data its token carries. */
    fun y(connection: Connection): a {
        val data = runCatching { JSONObject(connection.data) }.getOrNull() ?: return a(null, null)
        val name = data.optString("name").ifEmpty { return a(null, null) }
        return if (config.eventId != null) {
            a(Person(data.optString("userId"), name), null)
        } else {
            a(null, ChannelUser(name, data.optString("imageUrl")))
        }
    }

    private fun participant(data: a): j = data.eventPerson?.let { p(it) } ?: data.channelUser?.toChatParticipant() ?: q("?")

    private fun notifyParticipants() = listener?.g(publisher, A(), G())

    override fun onConnected(session: Session) {
        publisher = Publisher(context).apply { publishVideo = config.type != VideoCallType.ROUNDTABLE_AUDIO }
        session.publish(publisher!!)
        listener?.e(c.CONNECTED)
        listener?.f()
    }

    override fun onDisconnected(session: Session) {
        publisher = null
        connections.clear()
        subscribers.clear()
        listener?.e(c.DISCONNECTED)
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        val subscriber = Subscriber(context, stream)
        session.subscribe(subscriber)
        subscribers += subscriber
        notifyParticipants()
    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        subscribers.filter { it.stream.streamId == stream.streamId }.forEach {
            session.unsubscribe(it)
            subscribers -= it
        }
        listener?.k(stream.streamId)
    }

    override fun onError(session: Session, error: OpentokError) {
        listener?.d(error.message)
    }

    override fun onConnectionCreated(session: Session, connection: Connection) {
        connections += connection
        notifyParticipants()
    }

    override fun onConnectionDestroyed(session: Session, connection: Connection) {
        connections -= connection
        notifyParticipants()
    }
}
