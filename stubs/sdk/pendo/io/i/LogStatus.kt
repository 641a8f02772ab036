// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.i

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a key of the log list stands; in JSON an object whose "type" names the case. */
@Serializable
sealed class LogStatus {
    @Serializable
    @SerialName("pending")
    object Pending : LogStatus()

    @Serializable
    @SerialName("rejected")
    object Rejected : LogStatus()

    /** In use since [timestamp] (epoch milliseconds). */
    @Serializable
    @SerialName("active")
    data class Active(val timestamp: Long) : LogStatus()

    /** No longer used for new content since [timestamp]. */
    @Serializable
    @SerialName("retired")
    data class Retired(val timestamp: Long) : LogStatus()
}
