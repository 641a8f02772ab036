package com.valsafen.android.internal.contactlist

/** A tag set on contacts; its id is the tag's text. */
data class ContactTag(val id: String, val name: String = id) {
    fun d(): String = name
}
