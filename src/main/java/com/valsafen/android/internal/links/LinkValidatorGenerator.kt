package com.valsafen.android.internal.links

import javax.inject.Inject

/** Builds the pattern that tells the app's own links from the rest. */
class LinkValidatorGenerator @Inject constructor() {

    /**
     * A link matches when it starts with one of [validLinkPrefixes] (any case) and what follows
     * the prefix does not start with one of [blockedSubLinks], pages that stay on the web. Blank
     * entries are ignored; without prefixes nothing matches.
     */
    fun generate(validLinkPrefixes: List<String>, blockedSubLinks: List<String>): Regex {
        val prefixes = validLinkPrefixes.filter { it.isNotBlank() }
        if (prefixes.isEmpty()) return Regex("(?!)")
        val blocked = blockedSubLinks.filter { it.isNotBlank() }
        val prefixGroup = prefixes.joinToString("|") { Regex.escape(it.trim()) }
        val blockedGroup =
            if (blocked.isEmpty()) "" else "(?!(?:${blocked.joinToString("|") { Regex.escape(it.trim()) }}))"
        return Regex("^(?:$prefixGroup)$blockedGroup.*", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    }
}
