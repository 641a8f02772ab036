package com.valsafen.android.internal.people

/** A person of a connections list. */
typealias Person2 = com.valsafen.android.internal.person.BasicPersonInfo
