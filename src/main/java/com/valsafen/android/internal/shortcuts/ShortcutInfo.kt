package com.valsafen.android.internal.shortcuts

/** A community's "my visit" shortcuts. */
data class ShortcutInfo(val community: Community, val actions: List<ShortcutActionType>) {
    data class Community(val id: String, val name: String?)
}
