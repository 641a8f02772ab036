package com.valsafen.android.internal.notification

import com.valsafen.android.internal.eventpeople.Person2Fragment

/** The person who sent a request. */
data class Requester(val user: Person2Fragment)
