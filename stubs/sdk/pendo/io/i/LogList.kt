// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.i

import kotlinx.serialization.Serializable

/** A signed list of the keys that verify guide content, in groups of entries. */
@Serializable
data class LogList(val groups: List<Group>) {
    @Serializable
    data class Group(val entries: List<Entry>)

    /** One key, Base64 of its X.509 form, and where it stands; a missing status is none. */
    @Serializable
    data class Entry(val key: String, val status: LogStatus? = null)
}
