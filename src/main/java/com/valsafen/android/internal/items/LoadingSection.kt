package com.valsafen.android.internal.items

/** The whole list is loading. */
object LoadingSection : ProductListItem
