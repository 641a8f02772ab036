package com.valsafen.android.internal.e70

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Calls [onValue] with every value while [owner] is at least started. */
fun <T> LiveData<T>.k(owner: LifecycleOwner, onValue: (T?) -> Unit) {
    observe(owner) { onValue(it) }
}
