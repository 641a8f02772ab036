package com.valsafen.android.internal.items

/** More products are loading below the list. */
object LoadingFooter : ProductListItem
