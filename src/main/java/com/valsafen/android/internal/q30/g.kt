package com.valsafen.android.internal.q30

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells the screens that list connections which connection was just removed. */
class g {
    private val deleted = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** Reports that the connection [id] was removed. */
    fun a(id: String) {
        deleted.tryEmit(id)
    }

    /** The ids of connections removed from now on. */
    fun b(): Flow<String> = deleted.asSharedFlow()
}
