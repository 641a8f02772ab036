package com.valsafen.android.internal.q30

/** The legacy onboarding's repository under its short name. */
typealias j0 = com.valsafen.android.internal.repository.LegacyRepository
