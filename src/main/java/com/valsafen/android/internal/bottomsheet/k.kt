package com.valsafen.android.internal.bottomsheet

/** The views of a bottom sheet menu, under its short name. */
typealias k = BottomSheetMenuViews
