package com.valsafen.android.internal.a10

import com.valsafen.android.internal.nonpurgeable.NonPurgeableDao
import io.reactivex.rxjava3.core.Single

/** Local data that outlives the cache: the badges scanned offline. */
class z0(private val nonPurgeableDao: NonPurgeableDao) {

    /** Every badge scanned offline and not sent yet. */
    fun d(): Single<List<com.valsafen.android.internal.g10.g>> = Single.fromCallable { nonPurgeableDao.getAllOfflineScans() }
}
