package com.valsafen.android.internal.fields

import com.valsafen.android.internal.media.MediaValue
import java.io.Serializable

/** The value of one custom field of a profile. */
interface FieldValue : Serializable {
    val id: String
    val isEditable: Boolean

    companion object {
        /** A picked file, by its local address, as a media field's value still to be uploaded. */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun Url(url: String, isPending: Boolean) = MediaValue(null, url)

        /** A picked file with its display name. */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun Named(url: String, name: String, isPending: Boolean) = MediaValue(null, url, name)
    }
}
