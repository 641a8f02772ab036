package com.valsafen.android.internal.sharing

/** The product screen's name for the navigator that shares a link. */
typealias ShareableContentNavigator = com.valsafen.android.internal.share.ShareableContentNavigator
