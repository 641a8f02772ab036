package com.valsafen.android.internal.forms

/** The forms screen's view model as FormsFragment names it. */
typealias h = FormsViewModel
