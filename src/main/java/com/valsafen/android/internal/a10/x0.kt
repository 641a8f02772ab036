package com.valsafen.android.internal.a10

/** The contacts' store under the name the contacts screen gives it. */
typealias x0 = com.valsafen.android.internal.data.PersonRepository
