package com.valsafen.android.internal.chatrepository

import com.valsafen.android.internal.api.ApiClient
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

/** The chat API's operations: the accounts one chats as and their chats. */
class ChatsRepository(private val apiClient: ApiClient) {

    /** The accounts one chats as, oneself first, with their unread counts. */
    fun accounts(): Single<List<com.valsafen.android.internal.n80.a>> = Single.fromCallable {
        val accounts = apiClient.execute("ChatAccounts", ACCOUNTS_QUERY).getJSONArray("accounts")
        (0 until accounts.length()).map { i ->
            val account = accounts.getJSONObject(i)
            com.valsafen.android.internal.n80.a(
                id = account.getString("id"),
                name = account.getString("name"),
                type = account.getString("type"),
                imageUrl = account.optString("imageUrl").ifEmpty { null },
                unreadCount = account.optInt("unreadCount"),
            )
        }
    }

    /** One page of [accountId]'s chats, latest first, and the cursor of the next page. */
    fun chats(accountId: String, cursor: Int?): Single<Pair<List<com.valsafen.android.internal.m80.a>, Int?>> =
        Single.fromCallable {
            val variables = JSONObject().put("accountId", accountId).put("cursor", cursor ?: 0)
            val page = apiClient.execute("Chats", CHATS_QUERY, variables).getJSONObject("chats")
            val items = page.getJSONArray("items")
            val chats = (0 until items.length()).map { i ->
                val chat = items.getJSONObject(i)
                com.valsafen.android.internal.m80.a(
                    id = chat.getString("id"),
                    accountId = accountId,
                    title = chat.getString("title"),
                    type = chat.getString("type"),
                    lastMessage = chat.optJSONObject("lastMessage")?.optString("text"),
                    unreadCount = chat.optInt("unreadCount"),
                )
            }
            chats to (if (page.isNull("nextCursor")) null else page.getInt("nextCursor"))
        }

    private companion object {
        const val ACCOUNTS_QUERY = "query ChatAccounts { accounts: Chat_accounts { id type name imageUrl unreadCount } }"
        const val CHATS_QUERY = "query Chats(\$accountId: ID!, \$cursor: Int) { chats: Chat_chats(accountId: \$accountId, cursor: \$cursor) " +
            "{ items { id type title unreadCount lastMessage { text sentAt } } nextCursor } }"
    }
}
