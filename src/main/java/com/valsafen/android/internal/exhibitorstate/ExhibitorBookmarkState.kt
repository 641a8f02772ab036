package com.valsafen.android.internal.exhibitorstate

/** The product screen's name for an exhibitor's bookmark change. */
typealias ExhibitorBookmarkState = com.valsafen.android.internal.f20.f
