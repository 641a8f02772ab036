/*
 * Copies exhibitors and floors from an FplanView into MapDataStorage. It turns the view's
 * callback-based R and H calls into suspend calls, starts both at once, and then hands both
 * results to the storage update.
 */
package com.valsafen.android.internal.expofp

import android.webkit.ValueCallback
import com.expofp.fplan.FplanView
import com.valsafen.android.internal.mapstorage.MapDataStorage
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Suspends until [FplanView.H] delivers its result.
 */
private suspend fun FplanView.fetchFloors(): Array<com.valsafen.android.internal.kj.f> = suspendCoroutine { cont ->
    H(ValueCallback { floors -> cont.resume(floors) })
}

/**
 * Suspends until [FplanView.R] delivers the exhibitors.
 */
private suspend fun FplanView.fetchExhibitors(): Array<com.valsafen.android.internal.kj.e> = suspendCoroutine { cont ->
    R(ValueCallback { exhibitors -> cont.resume(exhibitors) })
}

suspend fun FplanView.setLoadedDataOnStorage(storage: MapDataStorage): Result<Unit> = coroutineScope {
    // Both requests start before either is awaited, so the two callbacks can be pending at the
    // same time.
    val exhibitors = async { fetchExhibitors() }
    val booths = async { fetchFloors() }
    runCatching {
        // update gets the exhibitors first and the floors second, and an exception it throws comes
        // back as Result.failure.
        storage.loadedData().update(exhibitors.await(), booths.await())
    }
}
