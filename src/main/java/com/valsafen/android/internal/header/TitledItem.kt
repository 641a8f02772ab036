package com.valsafen.android.internal.header

/** A list item that shows a title, in the look of a seen or unseen item. */
interface TitledItem {
    val title: String
    val isSeen: Boolean
}
