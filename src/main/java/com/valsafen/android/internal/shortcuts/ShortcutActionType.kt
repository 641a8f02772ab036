package com.valsafen.android.internal.shortcuts

/** What a "my visit" shortcut opens: one of the community's "my visit" tabs. */
typealias ShortcutActionType = com.valsafen.android.internal.community.CommunityTabType
