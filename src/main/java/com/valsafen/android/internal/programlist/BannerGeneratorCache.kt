package com.valsafen.android.internal.programlist

import com.valsafen.android.internal.c40.BannerManager
import com.valsafen.android.internal.viewmode.Aggregation

/** One banner manager per program page, kept while the program is open. */
class BannerGeneratorCache {
    private val managers = mutableMapOf<Pair<String, String?>, BannerManager>()

    fun getBannerManager(contextId: String, aggregation: Aggregation?): BannerManager =
        managers.getOrPut(contextId to aggregation?.id) { BannerManager() }

    fun clear() = managers.clear()
}
