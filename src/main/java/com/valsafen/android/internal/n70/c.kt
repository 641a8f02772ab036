package com.valsafen.android.internal.n70

/** The person screen's name for the navigator that shares a link. */
typealias c = com.valsafen.android.internal.share.ShareableContentNavigator
