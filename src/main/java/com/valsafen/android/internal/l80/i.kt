package com.valsafen.android.internal.l80

/** A row of the forms list: one form. */
typealias i = com.valsafen.android.internal.formmodel.Form
