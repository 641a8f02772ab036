package com.valsafen.android.internal.uc

typealias CustomAudienceManager = androidx.privacysandbox.ads.adservices.customaudience.CustomAudienceManager
