// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.o

/** What parsing a log list gave: the keys, or a failure (sdk.pendo.io.g). */
interface LogListParseResult {
    data class Success(val publicKeys: List<PublicKeyEntry>) : LogListParseResult
}
