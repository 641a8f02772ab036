package com.valsafen.android.internal.mapstorage

/** Where the floor plan keeps what it loaded. */
interface MapDataStorage {
    fun loadedData(): LoadedMapData
}
