package com.valsafen.android.internal.zb0

import com.dravono.apps.feature.people.mask.Mask
import io.reactivex.rxjava3.core.Observable

/** Tells the person screen the user's masked profile: the current mask, then every change. */
interface i {
    fun maskChanges(): Observable<Mask>
}
