/*
 * Loads an exhibitor and turns it into the detail model shown for a map selection.
 * getExhibitorDetails fetches on the IO dispatcher and then pauses for a fixed time. It then
 * passes the raw exhibitor and the caller's floor information to buildExhibitorDetails. That
 * method copies the exhibitor's places into booth items and formats the level label through
 * LevelTextCreator.
 */
package com.valsafen.android.internal.maplogic

import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.mapmodel.BoothItem
import com.valsafen.android.internal.mapmodel.ExhibitorDetails
import com.valsafen.android.internal.mapmodel.ExhibitorIds
import com.valsafen.android.internal.q30.l as ExhibitorRepository
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GetExhibitorDetailsUseCase @Inject constructor(
    private val exhibitorRepository: ExhibitorRepository,
    private val levelTextCreator: LevelTextCreator,
) {
    suspend fun getExhibitorDetails(
        floorName: String?,
        placeFloor: Int?,
        exhibitorId: String,
        eventId: String
    ): ExhibitorDetails {
        val exhibitorData = withContext(Dispatchers.IO) { exhibitorRepository.exhibitor(exhibitorId) }
        // This is a pause, not a limit on the fetch. It runs after the data has arrived, so each
        // call lasts at least 400 ms plus the fetch time.
        delay(timeoutMillis)
        return buildExhibitorDetails(floorName, placeFloor, exhibitorData, eventId)
    }

    private fun buildExhibitorDetails(
        floorName: String?,
        placeFloor: Int?,
        exhibitorData: Exhibitor,
        eventId: String,
    ): ExhibitorDetails {
        val ids = ExhibitorIds(
            exhibitorId = exhibitorData.id,
            eventId = eventId,
        )
        return ExhibitorDetails(
            ids = ids,
            name = exhibitorData.name,
            booths = exhibitorData.places.map { booth ->
                BoothItem(
                    boothName = booth.name,
                    externalId = booth.id,
                )
            }.toImmutableList(),
            levelText = placeFloor?.let { floor ->
                levelTextCreator.formatFloorLabel(
                    floorName = floorName,
                    floor = floor,
                )
            }.orEmpty(),
            imageUrl = null,
            descriptionText = exhibitorData.description,
            webAddressUrl = exhibitorData.website,
        )
    }

    private companion object {
        private const val timeoutMillis = 400L
    }
}
