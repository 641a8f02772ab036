package com.valsafen.android.internal.r8

/** androidx.core BlendModeCompat under its relocated name. */
typealias d = androidx.core.graphics.BlendModeCompat
