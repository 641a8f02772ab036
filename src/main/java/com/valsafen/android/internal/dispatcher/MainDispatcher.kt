package com.valsafen.android.internal.dispatcher

import javax.inject.Qualifier

/** Marks the main-thread coroutine dispatcher. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
