package com.dravono.apps.feature.people.connection

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.i50.e

/**
 * A paged list of people under a title and subtitle on the screen's toolbar, with its own empty and
 * error messages. It sits on the injected base of its only screen, CommonConnectionsFragment.
 */
abstract class PeopleFragment<T, S : e<T>, VM : d<T, S>> : Hilt_CommonConnectionsFragment<T, S, VM>() {

    @get:StringRes
    abstract val titleResId: Int

    @get:StringRes
    abstract val subtitleResId: Int

    @get:StringRes
    abstract val emptyResId: Int

    @get:StringRes
    abstract val errorResId: Int

    override val emptyTitleRes: Int get() = titleResId

    override val emptyMessageRes: Int get() = emptyResId

    override val errorMessageRes: Int get() = errorResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar()?.apply {
            setTitle(titleResId)
            setSubtitle(subtitleResId)
        }
    }
}
