package com.valsafen.android.internal.t80

/** The screens that the community and event screens open; the app's navigator is one. */
interface b
