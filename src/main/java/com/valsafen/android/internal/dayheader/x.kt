package com.valsafen.android.internal.dayheader

/** The row shown while the meetings list loads. */
object x : DisplayItem()
