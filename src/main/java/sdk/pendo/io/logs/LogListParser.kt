/*
 * Contract for turning log list JSON text into a parse result.
 */
package sdk.pendo.io.logs

import sdk.pendo.io.o.LogListParseResult

interface LogListParser {
    fun parse(logListJson: String): LogListParseResult
}
