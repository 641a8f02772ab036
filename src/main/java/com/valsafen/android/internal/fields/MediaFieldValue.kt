package com.valsafen.android.internal.fields

import com.valsafen.android.internal.media.MediaValue

/** A custom field holding a file; a [value] whose source is no http URL is still to be uploaded. */
data class MediaFieldValue(
    override val id: String,
    override val isEditable: Boolean,
    val value: MediaValue?,
    override val label: String = "",
) : com.valsafen.android.internal.customfield.EditableCustomField
