/*
 * Returns an immutable list in a fixed order. It starts with a header part, then the five shared
 * entries from settings to about, and ends with logout and account deletion for a signed-in user.
 */
package com.valsafen.android.internal.me

import com.dravono.apps.android.ui.me.CurrentMe
import com.valsafen.android.internal.screen.MeScreenComponent
import com.valsafen.android.internal.screen.MeScreenComponent.EntryType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** Builds the "me" screen: the account parts for a signed-in user, the login entry for a guest. */
class MeScreenComponentListGenerator {

    fun generate(
        currentMe: CurrentMe?,
        isLoggedIn: Boolean,
        isMeetingsEnabled: Boolean,
        userFlags: Boolean,
    ): ImmutableList<MeScreenComponent> {
        val components = mutableListOf<MeScreenComponent>()
        if (isLoggedIn) {
            val user = currentMe?.data
            // First and last name are joined with a space and a null part is dropped; with no user
            // data the header gets a null name and a null email.
            val name = user?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
            components += MeScreenComponent.Header(name, user?.primaryEmail)
            components += MeScreenComponent.Entry(EntryType.EDIT_PROFILE)
            // Sharing the profile is offered only when currentMe exists. A signed-in user with
            // currentMe null gets header, edit, the five shared entries, logout and delete: nine
            // components. With currentMe there are ten, and a guest gets seven.
            if (currentMe != null) components += MeScreenComponent.Entry(EntryType.SHARE_PROFILE)
        } else {
            components += MeScreenComponent.GuestHeader
            components += MeScreenComponent.Entry(EntryType.LOGIN)
        }
        components += listOf(EntryType.SETTINGS, EntryType.LANGUAGE, EntryType.HELP, EntryType.TERMS, EntryType.ABOUT)
            .map { MeScreenComponent.Entry(it) }
        if (isLoggedIn) {
            components += MeScreenComponent.Entry(EntryType.LOGOUT)
            components += MeScreenComponent.Entry(EntryType.DELETE_ACCOUNT)
        }
        return components.toImmutableList()
    }
}
