package com.dravono.apps.core.data.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The live discussion of a session: the chat room that goes with it; [buttonLabel] names the way in, when given. */
@Parcelize
data class Discussion(val id: String, val buttonLabel: String? = null) : Parcelable
