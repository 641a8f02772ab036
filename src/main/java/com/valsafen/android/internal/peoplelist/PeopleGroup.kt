package com.valsafen.android.internal.peoplelist

/** People shown together in one row of a list. */
data class PeopleGroup<out T>(val people: List<T>)
