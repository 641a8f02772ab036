package com.valsafen.android.internal.maplogic

import com.valsafen.android.internal.exhibitor.Exhibitor
import com.valsafen.android.internal.mapmodel.BoothItem
import com.valsafen.android.internal.mapmodel.ExhibitorDetails
import com.valsafen.android.internal.mapmodel.ExhibitorIds
import com.valsafen.android.internal.repository.ExhibitorRepository
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay

internal class GetExhibitorDetailsUseCase @Inject constructor(
    private val exhibitorRepository: ExhibitorRepository,
    private val levelTextCreator: LevelTextCreator,
) {
    /**
     * Suspends for at least 400 ms beyond the repository call, even when the data is already
     * available.
     */
    suspend fun getExhibitorDetails(
        floorName: String?,
        placeFloor: Int?,
        exhibitorId: String,
        eventId: String
    ): ExhibitorDetails {
        val exhibitorData = exhibitorRepository.getExhibitor(
            exhibitorId = exhibitorId,
            eventId = eventId,
        )
        // The wait runs after the fetch and before mapping, so a failing fetch throws without
        // waiting.
        delay(timeoutMillis)
        return buildExhibitorDetails(floorName, placeFloor, exhibitorData)
    }

    private fun buildExhibitorDetails(
        floorName: String?,
        placeFloor: Int?,
        exhibitorData: Exhibitor
    ): ExhibitorDetails {
        // The event id is taken from the loaded exhibitor, not from the eventId argument.
        val ids = ExhibitorIds(
            exhibitorId = exhibitorData.id,
            eventId = exhibitorData.event.id,
        )
        return ExhibitorDetails(
            ids = ids,
            name = exhibitorData.name,
            booths = exhibitorData.booths?.map { booth ->
                BoothItem(
                    boothName = booth.name,
                    externalId = booth.externalId,
                )
            }?.toImmutableList(),
            levelText = placeFloor?.let { floor ->
                levelTextCreator.formatFloorLabel(
                    floorName = floorName,
                    floor = floor,
                )
            }.orEmpty(),
            imageUrl = exhibitorData.imageUrl,
            descriptionText = exhibitorData.description,
            webAddressUrl = exhibitorData.websiteUrl,
        )
    }

    private companion object {
        private const val timeoutMillis = 400L
    }
}
