package com.valsafen.android.internal.d50

/** The look of a bottom sheet menu, under its short name. */
typealias g = com.valsafen.android.internal.bottomsheet.BottomSheetMenuParams
