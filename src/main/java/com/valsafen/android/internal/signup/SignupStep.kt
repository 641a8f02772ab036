package com.valsafen.android.internal.signup

/** The legacy onboarding's pages under their readable name. */
typealias SignupStep = com.valsafen.android.internal.xd0.a
