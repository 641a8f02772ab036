package com.valsafen.android.internal.aa0

import com.valsafen.android.internal.h40.a
import com.valsafen.android.internal.h40.m

/** Orders exhibitor rows (ExhibitorListCreator): by name when the list is sorted by name, else as answered; one row per exhibitor. */
class d {
    fun a(items: Sequence<m>, sortByName: Boolean, query: String?): List<m> {
        val unique = items.distinctBy { (it as? a)?.t() ?: it }
        return if (sortByName) unique.sortedBy { (it as? a)?.name?.lowercase() }.toList() else unique.toList()
    }
}
