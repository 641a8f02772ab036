package com.valsafen.android.internal.state

/** What a paged list shows, under the name the recommendations list uses. */
typealias ListState<T> = com.valsafen.android.internal.list.ListViewModelBase<T>
