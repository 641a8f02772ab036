// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.logging

import android.util.Log

/** The SDK's logger: errors go to the Android log. */
object PendoLogger {
    private const val TAG = "Pendo"

    fun e(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    fun e(throwable: Throwable, vararg messages: String?) {
        Log.e(TAG, messages.filterNotNull().joinToString(" "), throwable)
    }
}
