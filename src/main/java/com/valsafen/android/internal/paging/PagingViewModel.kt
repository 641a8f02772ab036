/*
 * Another name for the paged list view model base type.
 */
package com.valsafen.android.internal.paging

typealias PagingViewModel<T, S> = com.valsafen.android.internal.i50.d<T, S>
