package com.valsafen.android.internal.map

/** Walks the filled slots of two parallel key and value arrays as map entries. */
internal class EntriesIterator<K, V>(
    private val keys: Array<K?>,
    private val values: Array<V?>,
) : Iterator<Map.Entry<K, V>> {
    private var index = advance(0)

    private fun advance(from: Int): Int {
        var i = from
        while (i < keys.size && keys[i] == null) i++
        return i
    }

    override fun hasNext(): Boolean = index < keys.size

    override fun next(): Map.Entry<K, V> {
        if (!hasNext()) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val entry = java.util.AbstractMap.SimpleImmutableEntry(keys[index] as K, values[index] as V)
        index = advance(index + 1)
        return entry
    }
}
