package com.valsafen.android.internal.media

import java.io.Serializable

/** A file of a media field: its uploaded id (null while local) and where it is read from. */
data class MediaValue(val id: String?, val source: String, val name: String? = null) : Serializable
