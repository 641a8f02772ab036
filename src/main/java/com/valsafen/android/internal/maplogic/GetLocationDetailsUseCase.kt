/*
 * Fetches one location of an event and builds the location detail model. Each exhibitor at that
 * location becomes a placeholder carrying its ids, image, website and description. No dispatcher
 * switch is made here, so the repository call runs in the caller's coroutine context.
 */
package com.valsafen.android.internal.maplogic

import com.valsafen.android.internal.mapmodel.ExhibitorIds
import com.valsafen.android.internal.mapmodel.ExhibitorPlaceholder
import com.valsafen.android.internal.mapmodel.LocationDetails
import com.valsafen.android.internal.repository.LocationsRepository
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay

class GetLocationDetailsUseCase @Inject constructor(
    private val locationsRepository: LocationsRepository,
) {

    suspend fun getLocationDetails(
        locationId: String,
        eventId: String
    ): LocationDetails {
        val location = locationsRepository.getLocation(eventId, locationId)
        // A fixed 400 ms pause after the lookup means every call takes at least that long.
        delay(timeoutMillis)

        val name = location.name
        val address = location.address

        return LocationDetails(
            name = name,
            address = address,
            deepLinkExternalId = locationId,
            exhibitorPlaceholder = location
                .exhibitors
                .map { exhibitorData ->
                    ExhibitorPlaceholder(
                        ExhibitorIds(
                            exhibitorId = exhibitorData.id,
                            eventId = eventId,
                        ),
                        exhibitorData.imageUrl,
                        exhibitorData.websiteUrl,
                        exhibitorData.description,
                    )
                }.toImmutableList(),
        )
    }

    private companion object {
        private const val timeoutMillis = 400L
    }
}
