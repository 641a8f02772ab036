package com.valsafen.android.internal.injection.person

/** The person screen's name for the person a lead qualification is about. */
typealias ConnectionInfoWithId = com.valsafen.android.internal.qualification.ConnectionInfo
