package com.valsafen.android.internal.factory

/** A session as the session page is opened with. */
typealias ProgramFragmentInfo = m0
