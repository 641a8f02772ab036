package com.valsafen.android.internal.items

/** Why a person is in a people list: recommended to the user, or listed. */
enum class PeopleKind {
    RECOMMENDED,
    LISTED,
}
