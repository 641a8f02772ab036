package com.valsafen.android.internal.m80

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.n80.a as Account
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * The chat list: the accounts one chats as, the selected one (oneself at first), and its chats,
 * page by page.
 */
@HiltViewModel
class i @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val chatsRepository: ChatsRepository,
) : BaseViewModel<m>(baseDependencies) {

    private var accounts: List<Account> = emptyList()
    private var selected: Account? = null
    private var chats: List<b> = emptyList()
    private var nextCursor: Int? = null
    private var loading = false
    private var loadGeneration = 0

    override fun onStartObserving() {
        super.onStartObserving()
        b()
        // A chat read elsewhere (its room) changes the unread counts shown here.
        chatsRepository.readMarks()
            .observeOn(baseDependencies.schedulerProvider.ui())
            .subscribeBy(onNext = { b() })
            .addDisposable()
    }

    /** The account the list is shown for. */
    fun z0(): Account? = selected

    /** Every account one chats as. */
    fun y0(): List<Account> = accounts

    /** Shows the chats of [account]. */
    fun s0(account: Account) {
        if (account.id == selected?.id) return
        selected = account
        b()
    }

    /** Retries after a failed load. */
    fun C0() = b()

    /** Reloads the accounts and the first page of the selected account's chats. */
    fun b() {
        loading = true
        loadGeneration++
        postState(currentState().copy(refreshing = true))
        chatsRepository.accounts()
            .flatMap { accounts ->
                val account = accounts.firstOrNull { it.id == selected?.id } ?: accounts.firstOrNull()
                if (account == null) {
                    Single.just(Triple(accounts, account, emptyList<b>() to null))
                } else {
                    chatsRepository.chats(account.id, null).map { Triple(accounts, account, it) }
                }
            }
            .subscribeOn(baseDependencies.schedulerProvider.io())
            .observeOn(baseDependencies.schedulerProvider.ui())
            .subscribeBy(
                onError = { onLoadError(it) },
                onSuccess = { (accounts, account, page) ->
                    this.accounts = accounts
                    selected = account
                    chats = page.first
                    nextCursor = page.second
                    loading = false
                    postState(m(chats, accounts))
                },
            )
            .addDisposable()
    }

    /** Loads the next page, when there is one and none is loading. */
    fun u0() {
        val cursor = nextCursor ?: return
        val account = selected ?: return
        if (loading) return
        loading = true
        val generation = loadGeneration
        chatsRepository.chats(account.id, cursor)
            .subscribeOn(baseDependencies.schedulerProvider.io())
            .observeOn(baseDependencies.schedulerProvider.ui())
            .subscribeBy(
                onError = { if (generation == loadGeneration) onLoadError(it) },
                onSuccess = { page ->
                    if (generation != loadGeneration) return@subscribeBy
                    chats = chats + page.first
                    nextCursor = page.second
                    loading = false
                    postState(m(chats, accounts))
                },
            )
            .addDisposable()
    }

    private fun onLoadError(throwable: Throwable) {
        Logger.error(throwable, "Error loading chats")
        loading = false
        postState(m(chats, accounts, loaded = false, error = throwable.message))
    }

    private fun currentState(): m = if (hasState) state else m(refreshing = true)
}
