package com.valsafen.android.internal.te0

import com.quadarix.core.MPPoint
import com.valsafen.android.internal.position.UserPositionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The user's positions on the venue map, as they change. */
class n @Inject constructor(private val userPositionRepository: UserPositionRepository) {
    fun c(): Flow<MPPoint?> = userPositionRepository.points
}
