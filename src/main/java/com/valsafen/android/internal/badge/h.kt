package com.valsafen.android.internal.badge

/** The badge screen's view model under its short name. */
typealias h = BadgeItemViewModel
