/*
 * Derives the show, hide and select request keys by appending a fixed suffix to the prefix, and
 * names the bundle keys both sides share.
 */
package com.valsafen.android.internal.bottomsheet

internal class BottomSheetRequestKeys(
    private val requestKeyPrefix: String
) {

    fun showActionKey(): String {
        // With the prefix "menu_" this yields "menu_action_show", since no separator is added.
        return "$requestKeyPrefix$ACTION_SHOW"
    }

    fun hideActionKey(): String {
        return "$requestKeyPrefix$ACTION_HIDE"
    }

    fun selectActionKey(): String {
        return "$requestKeyPrefix$ACTION_SELECT"
    }

    companion object {
        private const val ACTION_SHOW = "action_show"
        private const val ACTION_HIDE = "action_hide"
        private const val ACTION_SELECT = "action_select"
        const val MENU_ID_KEY = "menuId"
        const val IDENTIFIER_KEY = "identifier"
    }
}
