// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.o

import java.security.PublicKey

/** A usable key of the log list, with the time its status gives, if any. */
data class PublicKeyEntry(val publicKey: PublicKey, val entryTimestamp: Long?)
