/*
 * Checks a LinkValidator built from LinkValidatorGenerator output. The generator takes the
 * prefixes first and the blocked paths second. A link is internal when it starts with a prefix,
 * compared without regard to case, unless a blocked path follows that prefix. With no prefixes,
 * nothing is internal.
 */
package com.valsafen.android.internal.links

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LinkValidatorTest {

    private val validator = LinkValidator(
        LinkValidatorGenerator().generate(
            listOf("https://app.events.example/", "dravono://", " "),
            listOf("auth/", "login"),
        ),
    )

    @Test
    fun linksUnderAPrefixAreTheAppsOwn() {
        assertTrue(validator.isInternalLink("https://app.events.example/events/42"))
        assertTrue(validator.isInternalLink("HTTPS://APP.events.example/people/7"))
        assertTrue(validator.isInternalLink("dravono://event/42"))
    }

    @Test
    fun blockedPagesAndOtherHostsStayOnTheWeb() {
        assertFalse(validator.isInternalLink("https://app.events.example/auth/done"))
        // login is blocked even with a query string after it, so a blocked path matches the start
        // of what follows the prefix.
        assertFalse(validator.isInternalLink("https://app.events.example/login?next=/"))
        assertFalse(validator.isInternalLink("https://other.example/events/42"))
        // A prefix only counts at the start of the link.
        assertFalse(validator.isInternalLink("https://other.example/?u=https://app.events.example/x"))
    }

    @Test
    fun withoutPrefixesNothingIsInternal() {
        val none = LinkValidator(LinkValidatorGenerator().generate(emptyList(), listOf("auth/")))
        assertFalse(none.isInternalLink("https://app.events.example/events/42"))
    }
}
