package com.valsafen.android.internal.model

/** The exhibitor of the exhibitor selection destination: the app's exhibitor. */
typealias Exhibitor = com.valsafen.android.internal.exhibitors.Exhibitor
