package com.valsafen.android.internal.badge

/** The view model that BadgeViewModelFactory creates. */
class BadgeViewModel : com.valsafen.android.internal.gb.m0()
