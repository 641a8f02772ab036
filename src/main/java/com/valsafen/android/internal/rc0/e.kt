package com.valsafen.android.internal.rc0

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Holds back the offline scans' synchronization while its owner is started. */
class e(private val guard: com.valsafen.android.internal.z10.a) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = guard.hold()

    override fun onStop(owner: LifecycleOwner) = guard.release()
}
