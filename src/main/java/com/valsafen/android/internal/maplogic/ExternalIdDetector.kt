/*
 * Classifies an external id as an exhibitor or a location by decoding it and checking the prefix
 * of the decoded text. A null, undecodable or unrecognised id gives null.
 */
package com.valsafen.android.internal.maplogic

import javax.inject.Inject

class ExternalIdDetector @Inject constructor(
    private val decoder: ExternalIdDecoder,
) {
    fun detect(externalId: String?): ExternalIdType? {
        if (externalId == null) return null

        // The decoded text is used only to pick the type.
        val decodedId = decoder.decode(externalId) ?: return null

        return when {
            // Both returned types carry the original encoded id, not the decoded one.
            hasExhibitorPrefix(decodedId) -> ExternalIdType.Exhibitor(externalId)
            // Meeting places and locations both map to the same Location type, so callers cannot
            // tell them apart.
            hasMeetingPlaceOrLocationPrefix(decodedId) -> ExternalIdType.Location(externalId)
            else -> null
        }
    }

    private fun hasExhibitorPrefix(decodedId: String): Boolean {
        return decodedId.startsWith(exhibitorPrefix)
    }

    private fun hasMeetingPlaceOrLocationPrefix(decodedId: String): Boolean {
        return meetingPlaceAndLocationPrefixes.any { decodedId.startsWith(it) }
    }

    private companion object {
        private const val exhibitorPrefix = "Exhibitor_"
        private const val meetingPlacePrefix = "MeetingPlace_"
        private const val locationPrefix = "Location_"
        private val meetingPlaceAndLocationPrefixes = listOf(meetingPlacePrefix, locationPrefix)
    }
}
