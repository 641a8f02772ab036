// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.g

import kotlinx.serialization.SerializationException
import sdk.pendo.io.o.LogListParseResult

/** The log list was not well-formed JSON of the expected shape. */
data class SerializationFailure(val cause: SerializationException) : LogListParseResult
