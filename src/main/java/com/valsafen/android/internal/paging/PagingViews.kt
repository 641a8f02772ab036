/*
 * Another name for the same type; either name works anywhere.
 */
package com.valsafen.android.internal.paging

typealias PagingViews = com.valsafen.android.internal.i50.f
