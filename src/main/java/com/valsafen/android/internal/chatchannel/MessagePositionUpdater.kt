package com.valsafen.android.internal.chatchannel

/** Places each message in its sender's run of messages. */
typealias MessagePositionUpdater = com.valsafen.android.internal.z70.p
