package com.valsafen.android.internal.mapstorage

import javax.inject.Inject

/** The app's one store of the floor plan's loaded data. */
class MapStorage @Inject constructor() : MapDataStorage {
    private val loaded = LoadedMapData()

    override fun loadedData(): LoadedMapData = loaded
}
