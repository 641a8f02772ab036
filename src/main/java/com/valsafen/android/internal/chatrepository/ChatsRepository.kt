/*
 * Turns each chat operation into one apiClient.execute call, passing an operation name, a GraphQL
 * document from the companion and JSON variables, then maps the JSON reply into models. Each call
 * is wrapped in fromCallable, so nothing is sent until subscription, and a missing required field
 * throws inside the callable, which fails that stream. The private parsers participant, message
 * and question are shared by every operation that asks for those fields, and the companion's field
 * lists match what they read. Sending, marking read and leaving push the channel's id on readMarks
 * once they succeed.
 */
package com.valsafen.android.internal.chatrepository

import com.valsafen.android.internal.api.ApiClient
import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.fragment.VideoCallRoom
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.g80.m
import com.valsafen.android.internal.g80.u
import com.valsafen.android.internal.qa.QuestionData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.json.JSONArray
import org.json.JSONObject
import java.time.ZonedDateTime

/** The chat API's operations: the accounts one chats as and their chats. */
class ChatsRepository(private val apiClient: ApiClient) {

    /** The accounts one chats as, oneself first, with their unread counts. */
    fun accounts(): Single<List<com.valsafen.android.internal.n80.a>> = Single.fromCallable {
        // Accounts keep the server's order. A missing id, name or type makes getString throw,
        // which fails the whole list; unreadCount defaults to 0.
        val accounts = apiClient.execute("ChatAccounts", ACCOUNTS_QUERY).getJSONArray("accounts")
        (0 until accounts.length()).map { i ->
            val account = accounts.getJSONObject(i)
            com.valsafen.android.internal.n80.a(
                id = account.getString("id"),
                name = account.getString("name"),
                type = account.getString("type"),
                imageUrl = account.text("imageUrl"),
                unreadCount = account.optInt("unreadCount"),
            )
        }
    }

    /** One page of [accountId]'s chats, latest first, and the cursor of the next page. */
    fun chats(accountId: String, cursor: Int?): Single<Pair<List<com.valsafen.android.internal.m80.a>, Int?>> =
        Single.fromCallable {
            // A null cursor is sent as 0, so the first page is cursor 0.
            val variables = JSONObject().put("accountId", accountId).put("cursor", cursor ?: 0)
            val page = apiClient.execute("Chats", CHATS_QUERY, variables).getJSONObject("chats")
            val items = page.getJSONArray("items")
            val chats = (0 until items.length()).map { i ->
                val chat = items.getJSONObject(i)
                // lastMessage is null when the object is absent or its text is JSON null; the
                // isNull check comes first so that JSON null never turns into a string.
                com.valsafen.android.internal.m80.a(
                    id = chat.getString("id"),
                    accountId = accountId,
                    title = chat.getString("title"),
                    type = chat.getString("type"),
                    lastMessage = chat.optJSONObject("lastMessage")?.let { if (it.isNull("text")) null else it.optString("text") },
                    unreadCount = chat.optInt("unreadCount"),
                )
            }
            // For example, {"nextCursor": 2} gives 2, while an absent or null key gives null,
            // meaning there are no more pages.
            chats to (if (page.isNull("nextCursor")) null else page.getInt("nextCursor"))
        }

    /**
     * A chat room as [me] reads it: its [participants] and its latest [messages], oldest first; its [title] and [type]; [nextCursor] the older page;
     * the chat's [eventId] and the participants that are exhibitors' teams ([exhibitorIds]).
     */
    data class Room(val me: u, val participants: List<u>, val messages: List<MessageFragment>, val title: String = "", val type: String = "", val nextCursor: Int? = null,
                    val eventId: String? = null, val exhibitorIds: Set<String> = emptySet())

    /** The latest messages of [channelId] read as [accountId] (oneself when null), or those before [cursor]. */
    fun room(channelId: String, accountId: String?, cursor: Int? = null): Single<Room> = Single.fromCallable {
        /**
         * JSONObject.put with a null value would remove the key, so JSONObject.NULL is used to
         * keep accountId present as an explicit null.
         */
        val variables = JSONObject().put("channelId", channelId).put("accountId", accountId ?: JSONObject.NULL).put("cursor", cursor ?: 0)
        val data = apiClient.execute("ChannelMessages", MESSAGES_QUERY, variables)
        val channel = data.getJSONObject("channel")
        /**
         * Kept as JSON so that both the participants and the exhibitor set come from the same
         * list.
         */
        val members = channel.getJSONArray("participants").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        val participants = members.map(::participant)
        /**
         * Only an exact type of "EXHIBITOR" counts; a participant with no type reads as "" and
         * counts as a person.
         */
        val exhibitors = members.filter { it.optString("type") == "EXHIBITOR" }.map { it.getString("id") }.toSet()
        val page = data.getJSONObject("messages")
        val items = page.getJSONArray("items")
        /**
         * The items are read from last to first, which reverses the server's order: items [m3, m2,
         * m1] become [m1, m2, m3]. A missing title or type becomes "".
         */
        Room(participant(channel.getJSONObject("me")), participants, (items.length() - 1 downTo 0).map { message(items.getJSONObject(it)) },
            channel.optString("title"), channel.optString("type"), if (page.isNull("nextCursor")) null else page.getInt("nextCursor"),
            channel.text("eventId"), exhibitors)
    }

    /** Sends [text] with its [mentions] to [channelId] as [accountId]; the sent message as the server keeps it. */
    fun send(channelId: String, accountId: String?, text: String, mentions: List<m>): Single<MessageFragment> = Single.fromCallable {
        // Each mention becomes {start, end, participantId, name}; with no mentions an empty array
        // is sent.
        val variables = JSONObject().put("channelId", channelId).put("accountId", accountId ?: JSONObject.NULL).put("text", text)
            .put("mentions", JSONArray(mentions.map { JSONObject().put("start", it.start).put("end", it.end).put("participantId", it.participant.id).put("name", it.participant.name) }))
        // The channel's id is pushed only after the server returns the message, so a failed send
        // emits nothing.
        message(apiClient.execute("SendMessage", SEND_MUTATION, variables).getJSONObject("message"))
    }.doOnSuccess { readMarks.onNext(channelId) }

    /** Sends the uploaded file [name] ([mimeType], served at [url]) to [channelId] as [accountId]; the sent message as the server keeps it. */
    fun sendFile(channelId: String, accountId: String?, name: String, url: String, mimeType: String): Single<MessageFragment> = Single.fromCallable {
        // The file's name, url and mimeType go nested under "file", while channel and account stay
        // at the top level.
        val variables = JSONObject().put("channelId", channelId).put("accountId", accountId ?: JSONObject.NULL)
            .put("file", JSONObject().put("name", name).put("url", url).put("mimeType", mimeType))
        message(apiClient.execute("SendFile", SEND_FILE_MUTATION, variables).getJSONObject("message"))
    }.doOnSuccess { readMarks.onNext(channelId) }

    /** The live discussion of a session: its chat [channelId], [title] and the session's [eventId]. */
    data class LiveDiscussion(val channelId: String, val title: String, val eventId: String?)

    /** Joins the live discussion of session [sessionId]. */
    fun liveDiscussion(sessionId: String): Single<LiveDiscussion> = Single.fromCallable {
        /**
         * channelId and title are required; eventId is optional.
         */
        val discussion = apiClient.execute("LiveDiscussion", LIVE_DISCUSSION_MUTATION, JSONObject().put("sessionId", sessionId)).getJSONObject("discussion")
        LiveDiscussion(discussion.getString("channelId"), discussion.getString("title"), discussion.text("eventId"))
    }

    /** The questions asked in [channelId], as the server lists them. */
    fun questions(channelId: String): Single<List<QuestionData>> = Single.fromCallable {
        // The questions keep the server's order.
        val items = apiClient.execute("ChannelQuestions", QUESTIONS_QUERY, JSONObject().put("channelId", channelId)).getJSONArray("questions")
        (0 until items.length()).map { question(items.getJSONObject(it)) }
    }

    /** Asks [text] with its [mentions] in [channelId]; the question as the server keeps it. */
    fun ask(channelId: String, text: String, mentions: List<m>): Single<QuestionData> = Single.fromCallable {
        // Unlike send, no accountId is sent, so the question is asked as oneself.
        val variables = JSONObject().put("channelId", channelId).put("text", text)
            .put("mentions", JSONArray(mentions.map { JSONObject().put("start", it.start).put("end", it.end).put("participantId", it.participant.id).put("name", it.participant.name) }))
        question(apiClient.execute("AskQuestion", ASK_MUTATION, variables).getJSONObject("question"))
    }

    /** Gives one's up-vote to question [questionId], or takes it back when [up] is false. */
    fun vote(questionId: String, up: Boolean): Single<QuestionData> = Single.fromCallable {
        // up is sent as given. The result is the question as the server now holds it, with its new
        // vote count and voted flag.
        question(apiClient.execute("VoteQuestion", VOTE_MUTATION, JSONObject().put("questionId", questionId).put("up", up)).getJSONObject("question"))
    }

    private fun question(json: JSONObject): QuestionData {
        // With no mentions array, the question parses with an empty list.
        val mentions = json.optJSONArray("mentions") ?: JSONArray()
        return QuestionData(
            id = json.getString("id"),
            sender = participant(json.getJSONObject("sender")),
            text = json.getString("text"),
            mentions = (0 until mentions.length()).map { i ->
                val mention = mentions.getJSONObject(i)
                // The mentioned participant is built from its id and name only.
                m(mention.getInt("start"), mention.getInt("end"), u(mention.getString("participantId"), mention.getString("name")))
            },
            date = ZonedDateTime.parse(json.getString("askedAt")),
            votes = json.getInt("votes"),
            voted = json.getBoolean("voted"),
        )
    }

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the ids pushed after it
     * subscribes. Ids arrive on whichever thread finished the call.
     */
    private val readMarks = PublishSubject.create<String>()

    /** The chats marked read, as they are marked or one sends to them: the chats shown elsewhere are stale then. */
    fun readMarks(): Observable<String> = readMarks

    /** Marks [channelId] read up to [messageId] as [accountId] (oneself when null). */
    fun markAsRead(channelId: String, accountId: String?, messageId: String): Completable = Completable.fromCallable {
        // As in room, a null accountId is sent as explicit JSON null, meaning oneself.
        val variables = JSONObject().put("channelId", channelId).put("accountId", accountId ?: JSONObject.NULL).put("messageId", messageId)
        // The reply is discarded; only success matters, and it triggers the readMarks push.
        apiClient.execute("MarkChannelRead", MARK_READ_MUTATION, variables)
    }.doOnComplete { readMarks.onNext(channelId) }

    /** Marks one's own [channelId] read up to [messageId] in the background. */
    fun markAsRead(channelId: String, messageId: String): Disposable =
        markAsRead(channelId, null, messageId).subscribeOn(Schedulers.io()).onErrorComplete().subscribe()

    /** Deletes one's own message [messageId]. */
    fun delete(messageId: String): Completable = Completable.fromCallable {
        // Unlike sending or leaving, deleting pushes nothing on readMarks.
        apiClient.execute("DeleteMessage", DELETE_MUTATION, JSONObject().put("messageId", messageId))
    }

    /** Deletes one's own message [messageId]; the channel's name for [delete]. */
    fun deleteMessage(messageId: String): Single<Unit> = delete(messageId).toSingleDefault(Unit)

    /** Leaves chat [chatId]; the chats shown elsewhere are stale then. */
    fun leaveChannel(chatId: String): Completable = Completable.fromCallable {
        // The chat's id is sent under the channelId variable.
        apiClient.execute("LeaveChannel", LEAVE_MUTATION, JSONObject().put("channelId", chatId))
    }.doOnComplete { readMarks.onNext(chatId) }

    /** Gives message [messageId] one's [reaction] (one a reader), or takes it back when null; the message as one reads it then. */
    fun react(messageId: String, reaction: String?): Single<MessageFragment> = Single.fromCallable {
        // A null reaction is sent as JSON null, which takes one's reaction back.
        val variables = JSONObject().put("messageId", messageId).put("reaction", reaction ?: JSONObject.NULL)
        message(apiClient.execute("ReactToMessage", REACT_MUTATION, variables).getJSONObject("message"))
    }

    /** Opens a video call room in channel [channelId]. */
    fun createVideoCallRoom(channelId: String): Single<VideoCallRoom> = Single.fromCallable {
        // Only the new room's id is read from the reply.
        VideoCallRoom(apiClient.execute("CreateVideoCallRoom", CREATE_CALL_MUTATION, JSONObject().put("channelId", channelId)).getJSONObject("room").getString("id"))
    }

    /** Joins video call room [callRoomId]: the call and one's token for it. */
    fun joinVideoCallRoom(callRoomId: String): Single<VideoCallRoom> = Single.fromCallable {
        // All six fields are required; a missing one fails the join.
        val room = apiClient.execute("JoinVideoCallRoom", JOIN_CALL_MUTATION, JSONObject().put("roomId", callRoomId)).getJSONObject("room")
        VideoCallRoom(room.getString("id"), room.getString("sessionId"), room.getString("token"), room.getString("apiKey"), room.getString("name"), room.getString("userId"))
    }

    /** Reports message [messageId] to the moderators. */
    fun report(messageId: String): Completable = Completable.fromCallable {
        // The reply is discarded; the Completable only reports whether the call succeeded.
        apiClient.execute("ReportMessage", REPORT_MUTATION, JSONObject().put("messageId", messageId))
    }

    /**
     * id and name are required. MESSAGES_QUERY asks for "me" with only id and name, so the image
     * is read through text.
     */
    private fun participant(json: JSONObject) = u(json.getString("id"), json.getString("name"), json.text("imageUrl"))

    private fun message(json: JSONObject): MessageFragment {
        // Missing mentions, attachments or reactions arrays read as empty, so a plain message
        // still parses.
        val mentions = json.optJSONArray("mentions") ?: JSONArray()
        val attachments = json.optJSONArray("attachments") ?: JSONArray()
        val reactions = json.optJSONArray("reactions") ?: JSONArray()
        // id, type and sender are required. A missing text reads as "", and sentAt stays null when
        // absent; otherwise it is parsed as an ISO zoned date-time.
        return MessageFragment(
            id = json.getString("id"),
            type = json.getString("type"),
            text = json.optString("text"),
            sender = participant(json.getJSONObject("sender")),
            mentions = (0 until mentions.length()).map { i ->
                val mention = mentions.getJSONObject(i)
                // Mentions are parsed the same way as in question.
                m(mention.getInt("start"), mention.getInt("end"), u(mention.getString("participantId"), mention.getString("name")))
            },
            systemType = json.text("systemType"),
            sentAt = json.text("sentAt")?.let { ZonedDateTime.parse(it) },
            attachments = (0 until attachments.length()).map { i ->
                val attachment = attachments.getJSONObject(i)
                // userId is required and displayName is optional.
                MessageFragment.OnExternalMessageAttachment(attachment.getString("userId"), attachment.text("displayName"))
            },
            reactions = (0 until reactions.length()).map { reactions.getString(it) },
            callRoomId = json.text("callRoomId"),
            file = json.optJSONObject("file")?.let { MessageFragment.File(it.getString("name"), it.getString("url"), it.getString("mimeType")) },
        )
    }

    private companion object {
        /**
         * Shared by every question operation so that question() finds each field it reads. A field
         * added to the parser must be added here too.
         */
        const val QUESTION_FIELDS = "id text askedAt votes voted sender { id name imageUrl } mentions { start end participantId name }"
        /**
         * \$ keeps the GraphQL variable literal, while $QUESTION_FIELDS is spliced into the
         * constant.
         */
        const val QUESTIONS_QUERY = "query ChannelQuestions(\$channelId: ID!) { questions: Chat_questions(channelId: \$channelId) { $QUESTION_FIELDS } }"
        const val ASK_MUTATION = "mutation AskQuestion(\$channelId: ID!, \$text: String!, \$mentions: [MentionInput!]) " +
            "{ question: Chat_askQuestion(channelId: \$channelId, text: \$text, mentions: \$mentions) { $QUESTION_FIELDS } }"
        const val VOTE_MUTATION = "mutation VoteQuestion(\$questionId: ID!, \$up: Boolean!) { question: Chat_voteQuestion(questionId: \$questionId, up: \$up) { $QUESTION_FIELDS } }"
        const val LIVE_DISCUSSION_MUTATION = "mutation LiveDiscussion(\$sessionId: ID!) { discussion: Chat_joinLiveDiscussion(sessionId: \$sessionId) { channelId title eventId } }"
        const val DELETE_MUTATION = "mutation DeleteMessage(\$messageId: ID!) { deleted: Chat_deleteMessage(messageId: \$messageId) }"
        const val MARK_READ_MUTATION = "mutation MarkChannelRead(\$channelId: ID!, \$accountId: ID, \$messageId: ID!) " +
            "{ read: Chat_markChannelRead(channelId: \$channelId, accountId: \$accountId, messageId: \$messageId) { unreadCount } }"
        const val LEAVE_MUTATION = "mutation LeaveChannel(\$channelId: ID!) { left: Chat_leaveChannel(channelId: \$channelId) }"
        const val CREATE_CALL_MUTATION = "mutation CreateVideoCallRoom(\$channelId: ID!) { room: Chat_createVideoCallRoom(channelId: \$channelId) { id } }"
        const val JOIN_CALL_MUTATION = "mutation JoinVideoCallRoom(\$roomId: ID!) { room: Chat_joinVideoCallRoom(roomId: \$roomId) { id sessionId token apiKey name userId } }"
        const val REPORT_MUTATION = "mutation ReportMessage(\$messageId: ID!) { reported: Chat_reportMessage(messageId: \$messageId) }"
        /**
         * Asked for by send, sendFile, react and the messages query, and matches what message()
         * reads.
         */
        const val MESSAGE_FIELDS = "id type text sentAt systemType sender { id name imageUrl } mentions { start end participantId name } attachments { userId displayName } reactions file { name url mimeType } callRoomId"
        const val SEND_FILE_MUTATION = "mutation SendFile(\$channelId: ID!, \$accountId: ID, \$file: FileInput!) " +
            "{ message: Chat_sendFile(channelId: \$channelId, accountId: \$accountId, file: \$file) { $MESSAGE_FIELDS } }"
        const val REACT_MUTATION = "mutation ReactToMessage(\$messageId: ID!, \$reaction: String) { message: Chat_reactToMessage(messageId: \$messageId, reaction: \$reaction) { $MESSAGE_FIELDS } }"
        /**
         * Fetches the channel and one page of its messages in one request; each participant's type
         * feeds the exhibitor set in room.
         */
        const val MESSAGES_QUERY = "query ChannelMessages(\$channelId: ID!, \$accountId: ID, \$cursor: Int) { channel: Chat_channel(id: \$channelId, accountId: \$accountId) " +
            "{ id title type eventId participants { id name imageUrl type } me { id name } } messages: Chat_messages(channelId: \$channelId, accountId: \$accountId, cursor: \$cursor) { items { $MESSAGE_FIELDS } nextCursor } }"
        const val SEND_MUTATION = "mutation SendMessage(\$channelId: ID!, \$accountId: ID, \$text: String!, \$mentions: [MentionInput!]) " +
            "{ message: Chat_sendMessage(channelId: \$channelId, accountId: \$accountId, text: \$text, mentions: \$mentions) { $MESSAGE_FIELDS } }"

        const val ACCOUNTS_QUERY = "query ChatAccounts { accounts: Chat_accounts { id type name imageUrl unreadCount } }"
        /**
         * The cursor is optional here, but chats always sends one, with 0 for the first page.
         */
        const val CHATS_QUERY = "query Chats(\$accountId: ID!, \$cursor: Int) { chats: Chat_chats(accountId: \$accountId, cursor: \$cursor) " +
            "{ items { id type title unreadCount lastMessage { text sentAt } } nextCursor } }"
    }
}
