package com.valsafen.android.internal.fields

/** A custom field of the profile being edited: the same thing as its [FieldValue]. */
typealias ProfileField = FieldValue
