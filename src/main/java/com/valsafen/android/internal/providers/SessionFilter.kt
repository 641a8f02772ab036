package com.valsafen.android.internal.providers

/** The clock the channel dates its messages by. */
typealias SessionFilter = com.valsafen.android.internal.session.SessionFilter
