/*
 * Joins location aliases into one display string separated by a spaced bullet, returning null for
 * a null or empty array.
 */
package com.valsafen.android.internal.maplogic

import javax.inject.Inject

private const val separator = " • "

class LocationTextGenerator @Inject constructor() {

    fun joinAliases(
        aliases: Array<String>?,
    ): String? {
        if (aliases.isNullOrEmpty()) return null
        return aliases.joinToString(separator = separator)
    }
}
