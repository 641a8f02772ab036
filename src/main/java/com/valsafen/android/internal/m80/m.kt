package com.valsafen.android.internal.m80

import com.valsafen.android.internal.injection.m0

/**
 * The chat list's state: [p] the chats of the selected account, [o] every account, [c] whether a
 * refresh runs, [q] false when loading failed (the empty view then offers a retry).
 */
data class m(
    private val chats: List<b> = emptyList(),
    private val accounts: List<com.valsafen.android.internal.n80.a> = emptyList(),
    private val refreshing: Boolean = false,
    private val loaded: Boolean = true,
    private val error: String? = null,
) : m0 {
    fun p(): List<b> = chats

    fun o(): List<com.valsafen.android.internal.n80.a> = accounts

    fun c(): Boolean = refreshing

    fun q(): Boolean = loaded

    override fun getErrorText(): String? = error
}
