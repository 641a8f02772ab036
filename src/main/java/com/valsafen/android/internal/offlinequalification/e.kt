package com.valsafen.android.internal.offlinequalification

import com.dravono.apps.feature.scan.offline.qualification.OfflineQualificationFormActivity

/** Injects the offline qualification form (the activity component implements it). */
interface e {
    fun t(activity: OfflineQualificationFormActivity)
}
