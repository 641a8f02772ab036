package com.valsafen.android.internal.page

/** One answered page: its items and the cursor of the next page, null at the end. */
data class Page<T>(val items: List<T>, val cursor: String?)
