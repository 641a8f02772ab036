package com.valsafen.android.internal.device

/** Whether the device is online, under the name the channel uses. */
typealias SessionDataSource = com.valsafen.android.internal.session.SessionDataSource
