package com.valsafen.android.internal.fields

/** A media field whose file is being picked; its new value is a local file still to be uploaded. */
typealias PendingField = MediaFieldValue
