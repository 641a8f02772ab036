package com.valsafen.android.internal.u00

/**
 * Cuts the list a carousel is opened with down to a window around the chosen item, so the intent
 * that carries it stays small.
 */
class c {

    /** At most [MAX_ITEMS] of [items] around [position], with the position within that window. */
    fun <T> a(items: List<T>, position: Int): Zipper<T> {
        if (items.isEmpty()) return Zipper(0, items)
        val selected = position.coerceIn(0, items.size - 1)
        if (items.size <= MAX_ITEMS) return Zipper(selected, items)
        val start = (selected - MAX_ITEMS / 2).coerceIn(0, items.size - MAX_ITEMS)
        return Zipper(selected - start, items.subList(start, start + MAX_ITEMS).toList())
    }

    /** The items a carousel shows and the index of the one it opens on. */
    class Zipper<T>(private val index: Int, private val items: List<T>) {

        /** The index of the item the carousel opens on. */
        fun e(): Int = index

        /** The items the carousel shows. */
        fun f(): List<T> = items
    }

    private companion object {
        const val MAX_ITEMS = 100
    }
}
