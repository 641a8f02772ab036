package com.valsafen.android.internal.j10

/** The action needs a signed-in user and there is none. */
class NotLoggedInException : Exception("Not logged in")
