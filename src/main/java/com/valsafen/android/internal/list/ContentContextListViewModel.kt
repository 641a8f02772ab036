package com.valsafen.android.internal.list

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.injection.ScreenDependencies

/**
 * A list of one event's or community's content, handed its context by the screen: the first page
 * loads once the screen observes and the context is known, whichever comes last.
 */
abstract class ContentContextListViewModel<T>(baseDependencies: ScreenDependencies) :
    ListViewModel<T, ListViewModelBase<T>>(baseDependencies) {

    protected var contentContext: ContentContext? = null
        private set
    private var started = false

    init {
        postState(getInitialState())
    }

    override fun onInitialize() {
        started = true
        if (contentContext != null) super.onInitialize()
    }

    fun setContentContext(contentContext: ContentContext) {
        val first = this.contentContext == null
        this.contentContext = contentContext
        if (first && started) super.onInitialize()
    }

    override fun getInitialState(): ListViewModelBase<T> = ListViewModelBase(emptyList())
}
