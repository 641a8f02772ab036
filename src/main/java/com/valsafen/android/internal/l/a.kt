package com.valsafen.android.internal.l

/** An activity's result under its short name. */
typealias a = androidx.activity.result.ActivityResult
