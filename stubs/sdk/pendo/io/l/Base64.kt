// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.l

/** Base64 decoding; malformed input throws IllegalArgumentException. */
object Base64 {
    fun decode(text: String): ByteArray = java.util.Base64.getDecoder().decode(text)
}
