/*
 * Another name for the list state type; no conversion is needed.
 */
package com.valsafen.android.internal.paging

typealias PagingState<T> = com.valsafen.android.internal.i50.e<T>
