package com.valsafen.android.internal.cache

/** How a web view page may use the browser cache. */
enum class LoadingCacheMode {
    /** Load from the network when online, from the cache when offline. */
    WITH_CACHE_OR_NETWORK,

    /** Always load with the default, network-first policy. */
    WITH_NETWORK_ONLY,
}
