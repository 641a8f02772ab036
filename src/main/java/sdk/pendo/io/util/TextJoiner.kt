/*
 * Joins the tokens of a sorted set in ascending order, with the delimiter placed between
 * neighbouring tokens.
 */
package sdk.pendo.io.util

import java.util.TreeSet

object TextJoiner {

    fun join(delimiter: String, tokens: TreeSet<String>): String? {
        val stringBuilder = StringBuilder("")
        for (token in tokens) {
            stringBuilder.append(token)
            stringBuilder.append(delimiter)
        }
        // Drop the delimiter appended after the last token
        if (delimiter != "" && tokens.isNotEmpty()) {
            // Example: {"b","a"} with "," builds "a,b,", and trimming one delimiter length gives
            // "a,b". An empty set returns "".
            stringBuilder.setLength(stringBuilder.length - delimiter.length)
        }
        return stringBuilder.toString()
    }

}
