package com.valsafen.android.internal.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stand-in for Play in-app updates: there is no Play Store to ask, so the check always reports
 * that no update is available.
 */
@Singleton
class AppUpdateManager @Inject constructor() {

    /** Completes empty: no update. An available update would be emitted as its info. */
    fun checkForUpdate(activity: Activity): Maybe<AppUpdateInfo> = Maybe.empty()
}
