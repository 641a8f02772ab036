package com.valsafen.android.internal.v70

/** The schedulers under their short name. */
typealias d = com.valsafen.android.internal.scheduling.SchedulerProvider
