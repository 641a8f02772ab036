package com.valsafen.android.internal.x60

/** The "my visit" button of a list, under the name the program screen's view model takes. */
typealias a = com.valsafen.android.internal.myvisit.MyVisitUseCase
