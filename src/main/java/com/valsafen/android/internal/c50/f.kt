package com.valsafen.android.internal.c50

/** The services every screen's view model gets (BaseDependencies). */
typealias f = com.valsafen.android.internal.injection.ScreenDependencies
