package com.valsafen.android.internal.l

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** The photo picker's request builder (androidx.activity.result) under its relocated name. */
object m {
    @JvmStatic
    fun a(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType): PickVisualMediaRequest =
        PickVisualMediaRequest(mediaType)
}
