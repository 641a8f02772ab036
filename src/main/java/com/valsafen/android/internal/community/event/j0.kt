package com.valsafen.android.internal.community.event

/** How the event home lays out its shortcuts. */
typealias j0 = ViewMode
