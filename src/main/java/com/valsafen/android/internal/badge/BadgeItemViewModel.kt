package com.valsafen.android.internal.badge

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.logging.Logger
import io.reactivex.rxjava3.kotlin.subscribeBy

/** The badge screen: whose badges they are (the signed-in user's name and e-mail). */
class BadgeItemViewModel(
    repository: com.valsafen.android.internal.c50.f,
    private val config: com.valsafen.android.internal.a10.a,
) : BaseViewModel<l>(repository) {

    /** Loads the holder's lines. */
    fun l0() {
        config.me()
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribeBy(
                onError = { Logger.error(it, "Error loading the badge holder") },
                onSuccess = { (name, email) -> postState(l(name, email)) },
            )
            .addDisposable()
    }
}
