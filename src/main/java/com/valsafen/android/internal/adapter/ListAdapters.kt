package com.valsafen.android.internal.adapter

import androidx.recyclerview.widget.ListAdapter

/** Hands [items] to the list, which works out the rows that changed. */
fun <T : Any> ListAdapter<T, *>.submitItems(items: List<T>) = submitList(items)
