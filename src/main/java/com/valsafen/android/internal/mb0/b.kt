package com.valsafen.android.internal.mb0

import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.myvisits.video.MyVideosViewModel

/** Builds the saved videos view model of a content context. */
fun interface b {
    fun b(contentContext: ContentContext): MyVideosViewModel
}
