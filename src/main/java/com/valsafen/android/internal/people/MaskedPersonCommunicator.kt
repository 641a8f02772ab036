package com.valsafen.android.internal.people

import com.dravono.apps.feature.people.mask.Mask
import com.dravono.apps.feature.people.mask.NoMask
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Passes the user's profile mask (the pending changes of their event profile) between the screens
 * that show it. One per app.
 */
@Singleton
class MaskedPersonCommunicator @Inject constructor() : com.valsafen.android.internal.injection.person.i, com.valsafen.android.internal.zb0.i {

    private val masks = BehaviorSubject.createDefault<Mask>(NoMask).toSerialized()

    /** The current mask, then every change; [NoMask] until a mask is known. */
    override fun maskChanges(): Observable<Mask> = masks.hide()

    /** Publishes the user's mask: a ProfileMask while changes are pending, [NoMask] once none are. */
    fun publishMask(mask: Mask) = masks.onNext(mask)
}
