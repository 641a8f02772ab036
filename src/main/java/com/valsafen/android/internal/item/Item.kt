package com.valsafen.android.internal.item

/** A list row that shows a text. */
interface Item {
    val text: String
}
