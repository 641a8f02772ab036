package com.valsafen.android.internal.maps

import android.content.Context
import android.content.Intent
import com.dravono.apps.core.data.model.ContentContext

/** Where the indoor map leads: an exhibitor's profile. */
interface u {
    fun exhibitorProfileIntent(context: Context, exhibitorId: String, contentContext: ContentContext): Intent
}
