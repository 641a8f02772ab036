package com.valsafen.android.internal.community

/** Which bottom bar MainActivity shows. */
enum class NavigationBarMode {
    /** No community or event is selected: the default bar, with the home tab. */
    CommunityList,

    /** A community or event is selected: the alternate bar, with the search tab. */
    CommunityDetails,
}
