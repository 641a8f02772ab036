/*
 * List entry carrying header text, which doubles as its id.
 */
package com.valsafen.android.internal.people2

import com.valsafen.android.internal.item.Item

internal data class Header(override val text: String) : ListItem(), Item {

  override val id: String
    get() = text
}
