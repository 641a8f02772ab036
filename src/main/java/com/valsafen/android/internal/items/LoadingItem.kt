package com.valsafen.android.internal.items

import com.valsafen.android.internal.people2.ListItem

/** A placeholder row shown while a page loads. */
object LoadingItem : ListItem() {
    override val id: String = "loading"
}
