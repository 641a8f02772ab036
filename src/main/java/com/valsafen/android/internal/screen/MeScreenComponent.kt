package com.valsafen.android.internal.screen

import androidx.annotation.StringRes
import com.valsafen.android.internal.component.R

/** One part of the "me" screen: the account header, or an entry that opens something. */
sealed class MeScreenComponent {
    /** The signed-in user; [name] is null until the profile is loaded. */
    data class Header(val name: String?, val email: String?) : MeScreenComponent()

    /** The header of a user who is not logged in. */
    object GuestHeader : MeScreenComponent()

    data class Entry(val type: EntryType) : MeScreenComponent()

    enum class EntryType(@StringRes val titleRes: Int) {
        LOGIN(R.string.me_login),
        EDIT_PROFILE(R.string.me_edit_profile),
        SHARE_PROFILE(R.string.me_share_profile),
        SETTINGS(R.string.me_settings),
        LANGUAGE(R.string.me_language),
        HELP(R.string.me_help),
        TERMS(R.string.me_terms),
        ABOUT(R.string.me_about),
        LOGOUT(R.string.me_logout),
        DELETE_ACCOUNT(R.string.me_delete_account),
    }
}
