package com.valsafen.android.internal.map

/**
 * Read-only iterator over the values of [map].
 */
internal class ReadOnlyMapIterator<K, V>(map : MapBuilder<K, V>) : Iterator<V> {
    /**
     * Walks keys and values in step, so both arrays must stay the same length while iterating.
     */
    private val entryIterator = EntriesIterator(map.keysArray, map.valuesArray)

    override fun hasNext(): Boolean = entryIterator.hasNext()

    override fun next(): V = entryIterator.next().value
}
