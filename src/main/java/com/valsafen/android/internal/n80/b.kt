package com.valsafen.android.internal.n80

import com.dravono.apps.feature.chat.list.account.AccountsFragment

/** Injects the account picker. */
interface b {
    fun q0(fragment: AccountsFragment)
}
