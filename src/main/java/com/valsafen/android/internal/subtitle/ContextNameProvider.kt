package com.valsafen.android.internal.subtitle

import io.reactivex.rxjava3.core.Observable

/** Names of events and communities, as the app's data knows them. */
interface ContextNameProvider {
    /** The display name of [source], then each change; nothing while it is unknown. */
    fun observeName(source: ContextSource): Observable<String>
}
