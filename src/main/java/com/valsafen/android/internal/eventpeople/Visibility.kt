package com.valsafen.android.internal.eventpeople

/** How much of a person the user may see: all of it once connected, else the public profile. */
enum class Visibility {
    PUBLIC,
    CONNECTED;

    companion object {
        /** The visibility named [value]; an unknown or missing name is [PUBLIC]. */
        fun from(value: String?): Visibility = values().firstOrNull { it.name == value } ?: PUBLIC
    }
}
