package com.valsafen.android.internal.injection

/** The activity view binding delegate under the name the web view screens use. */
internal typealias c<T> = ActivityViewBinding<T>
