package com.valsafen.android.internal.offlinescan

import com.valsafen.android.internal.nonpurgeable.NonPurgeableDao
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The scan made offline that a details page shows, by its id in the device store. */
class m(val scanId: Long) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StoreEntryPoint {
        fun offlineScanStore(): NonPurgeableDao
    }
}
