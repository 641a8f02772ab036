package com.valsafen.android.internal.community

/** The tabs of a community's "my visit", and what its shortcuts open. */
enum class CommunityTabType {
    MY_NETWORK,
    SCHEDULE,
    BOOKMARKED_PRODUCTS,
    BOOKMARKED_EXHIBITORS,
    MY_VIDEOS,
}
