package com.valsafen.android.internal.u00

import timber.log.Timber

/** Reports states that should not happen but are recovered from. */
class h private constructor() {

    companion object a {

        /** Logs [message] as an error, with a stack trace showing where it happened. */
        @JvmStatic
        fun b(message: String) {
            Timber.e(IllegalStateException(message), message)
        }
    }
}
