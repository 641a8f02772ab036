package com.valsafen.android.internal.notification

/** Where a received request stands on the screen: open, being answered, or answered. */
enum class RequestState { IDLE, LOADING, ACCEPTED, REJECTED }
