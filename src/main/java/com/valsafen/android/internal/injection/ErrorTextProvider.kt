package com.valsafen.android.internal.injection

/**
 * Provides optional error text for error views.
 */
typealias ErrorTextProvider = m0
