package com.valsafen.android.internal.mapstorage

import androidx.compose.runtime.Immutable

/** The map storage as compose sees it: a stable wrapper, so the map does not recompose for it. */
@Immutable
class ImmutableMapStorage(storage: MapStorage) : MapDataStorage by storage
