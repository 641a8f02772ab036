package com.valsafen.android.internal.map

/** A map kept as two parallel arrays of keys and values; a null key slot is an empty one. */
internal class MapBuilder<K, V>(val keysArray: Array<K?>, val valuesArray: Array<V?>)
