// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.g

import sdk.pendo.io.o.LogListParseResult

/** A key of the log list could not be read; [key] is its Base64 form. */
data class KeyParseFailure(val cause: Exception, val key: String) : LogListParseResult
