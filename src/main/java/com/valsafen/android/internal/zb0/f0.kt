package com.valsafen.android.internal.zb0

/** The person screen's name for the callbacks of the lead qualification prompt. */
typealias f0 = com.valsafen.android.internal.injection.person.QualificationPromptCallbacks
