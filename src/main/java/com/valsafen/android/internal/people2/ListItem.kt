package com.valsafen.android.internal.people2

/** A row of a people list; two rows with one [id] are the same row. */
abstract class ListItem {
    abstract val id: String
}
