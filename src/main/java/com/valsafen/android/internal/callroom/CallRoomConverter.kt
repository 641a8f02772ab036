/*
 * Converts a chat API room into a CallRoom with the same id, adding roundtable call parameters
 * only when the room has a token.
 */
package com.valsafen.android.internal.callroom

import com.dravono.apps.android.chatapi.fragment.VideoCallRoom
import com.valsafen.android.internal.chatmodel.CallRoom
import com.valsafen.android.internal.video.VideoCallParams
import com.valsafen.android.internal.video.VideoCallType
import javax.inject.Inject

/** Turns the chat API's video call room into the channel's. */
class CallRoomConverter @Inject constructor() {
    /**
     * With a token present, a null session id, API key or user id throws.
     */
    fun convert(room: VideoCallRoom): CallRoom = CallRoom(
        room.id,
        room.token?.let { token ->
            VideoCallParams(room.sessionId!!, token, room.apiKey!!, room.name.orEmpty(), VideoCallType.ROUNDTABLE, null, room.userId!!, false)
        },
    )
}
