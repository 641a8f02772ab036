package com.valsafen.android.internal.liveevent

/** An event handed to one observer once, under the name the channel uses. */
typealias EventChannel<T> = com.valsafen.android.internal.livedata.SingleLiveEvent<T>
