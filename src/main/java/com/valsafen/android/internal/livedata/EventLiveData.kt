package com.valsafen.android.internal.livedata

/** Live data of one-off screen events. */
typealias EventLiveData<T> = com.valsafen.android.internal.zu.SingleLiveEvent<T>
