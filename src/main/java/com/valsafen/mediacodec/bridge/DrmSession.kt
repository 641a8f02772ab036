/*
 * Declares the contract for a DRM session: generating requests, applying keys, querying key
 * status, closing and removing, with each fallible operation reporting through Result, plus
 * registering event listeners.
 */
package com.valsafen.mediacodec.bridge

import com.valsafen.android.internal.util.Result
import java.nio.ByteBuffer

interface DrmSession {


    fun setCreatingOfflineLicense(): Unit
    fun generateRequest(dataType: Int, data: ByteArray): Result<Unit>

    fun update(keys: ByteArray): Result<Unit>

    fun getId(): Int
    fun queryKeyStatus(): Map<String, String>

    fun close(): Result<Unit>
    fun remove(): Result<Unit>

    /**
     * Callbacks a session delivers for incoming messages with their type, for updated keys and for
     * closure.
     */
    interface EventsListener {
        fun onMessage(type: String, message: ByteBuffer)
        fun onKeysUpdated()
        fun onClose()
    }

    fun addEventsListener(listener: EventsListener): Unit
    fun removeEventsListener(listener: EventsListener): Unit
}
