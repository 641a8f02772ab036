package com.valsafen.android.internal.strings

/** The initials of a name, shown in place of a missing picture. */
object Initials {
    fun of(name: String): String =
        name.split(' ', '-').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
}
