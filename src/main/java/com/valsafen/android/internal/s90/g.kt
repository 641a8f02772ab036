package com.valsafen.android.internal.s90

/** The terms the user is asked to accept. */
data class g(val terms: List<n>)
