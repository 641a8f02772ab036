package com.valsafen.android.internal.fd0

/** The date formatter factory, under the name the summary holder takes it by. */
typealias e0 = com.valsafen.android.internal.i70.c
