/*
 * Checks JsonUtils escaping in both directions, its rejection of unknown escapes, and structural
 * comparison of JSON objects.
 */
package com.valsafen.android.internal.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonUtilsTest {

    @Test
    fun escapeAndUnescapeRoundTrip() {
        // Holds a quote, a slash, a newline, a tab and a backslash, and escape turns each into a
        // two-character sequence.
        val raw = "say \"hi\"/\n\ttab\\end"
        val escaped = JsonUtils.escape(raw)
        assertEquals("say \\\"hi\\\"\\/\\n\\ttab\\\\end", escaped)
        assertEquals(raw, JsonUtils.unescape(escaped))
    }

    @Test
    fun unescapeResolvesUnicodeEscapesFirst() {
        // The Unicode escape becomes one character, matching the Kotlin escape in the expected
        // string, and the escaped quotes are resolved as well.
        assertEquals("caf\u00e9 \"ok\"", JsonUtils.unescape("caf\\u00e9 \\\"ok\\\""))
    }

    @Test
    fun unescapeRejectsUnknownEscape() {
        // An unknown escape letter fails with IllegalStateException instead of passing through.
        assertThrows(IllegalStateException::class.java) { JsonUtils.unescape("bad \\x escape") }
    }

    @Test
    fun jsonEqualsComparesStructure() {
        assertTrue(JsonUtils.jsonEquals(JSONObject("{\"a\":[1,2],\"b\":{\"c\":true}}"), JSONObject("{\"b\":{\"c\":true},\"a\":[1,2]}")))
        // Key order inside objects is ignored, but array order counts.
        assertFalse(JsonUtils.jsonEquals(JSONObject("{\"a\":[1,2]}"), JSONObject("{\"a\":[2,1]}")))
    }
}
