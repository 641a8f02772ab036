/*
 * Wraps a file's id and source into a MediaValue, leaving its name null.
 */
package com.valsafen.android.internal.media

import javax.inject.Inject

class MediaFieldValueConverter @Inject constructor() {
    fun convertFileToMediaField(id: String, source: String): MediaValue = MediaValue(id, source)
}
