package com.valsafen.android.internal.adapter

/** Leaves space between the items of a list. */
typealias SpacingItemDecoration = com.valsafen.android.internal.recycler.SpacingItemDecoration
