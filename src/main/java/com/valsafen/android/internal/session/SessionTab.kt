package com.valsafen.android.internal.session

/** What a community's "my visit" opens, under the name the program screen's destinations take. */
typealias SessionTab = com.valsafen.android.internal.community.CommunityTabType
