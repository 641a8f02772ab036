/*
 * Checks normalizeUrl on five inputs: surrounding spaces are trimmed, host:port text and a leading
 * // gain https, and text that already names http or mailto stays as it is.
 */
package com.valsafen.android.internal.common

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlExtensionsTest {

    @Test
    fun addsHttpsOnlyWhenNoSchemeIsNamed() {
        assertEquals("https://example.com/page", " example.com/page ".normalizeUrl())
        assertEquals("https://localhost:8080/x", "localhost:8080/x".normalizeUrl())
        assertEquals("https://cdn.example/a.js", "//cdn.example/a.js".normalizeUrl())
        assertEquals("http://example.com", "http://example.com".normalizeUrl())
        assertEquals("mailto:a@b.example", "mailto:a@b.example".normalizeUrl())
    }
}
