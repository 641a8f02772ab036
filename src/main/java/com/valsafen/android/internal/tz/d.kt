package com.valsafen.android.internal.tz

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.sz.a
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.json.JSONObject

/** Loads one's conversations (1:1, group and exhibitor chats) of a view, with their unread counts. */
class d(
    baseDependencies: ScreenDependencies,
    private val apiClient: ApiClient,
) : BaseViewModel<h>(baseDependencies) {

    private var viewId: String? = null

    /** The view whose conversations are listed. */
    fun m0(viewId: String) {
        this.viewId = viewId
    }

    /** Loads the list again; the conversations shown stay while it loads. */
    fun b() {
        val shown = if (hasState) state.e() else emptyList()
        postState(h(shown, refreshing = true))
        Single.fromCallable {
            val variables = JSONObject().put("viewId", viewId)
            val list = apiClient.execute("Conversations", QUERY, variables).getJSONArray("conversations")
            (0 until list.length()).map { a.fromJson(list.getJSONObject(it)) }
        }
            .subscribeOn(baseDependencies.schedulerProvider.io())
            .observeOn(baseDependencies.schedulerProvider.ui())
            .subscribeBy(
                onError = {
                    Logger.error(it, "Error loading the conversations")
                    postState(h(shown, refreshing = false), it)
                },
                onSuccess = { postState(h(it, refreshing = false)) },
            )
            .addDisposable()
    }

    private companion object {
        const val QUERY = "query Conversations(\$viewId: ID) { conversations(viewId: \$viewId) " +
            "{ id type title lastMessage unreadCount } }"
    }
}
