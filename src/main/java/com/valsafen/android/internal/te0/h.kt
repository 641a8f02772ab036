/*
 * Builds a new MapPositionProvider on each create call. It supplies the two injected dependencies,
 * so callers pass only the positioning config.
 */
package com.valsafen.android.internal.te0

import com.valsafen.android.internal.pelvevik.PelveVikManager
import com.valsafen.android.internal.position.UserPositionRepository
import com.valsafen.android.internal.positioning.MapPositionProvider
import javax.inject.Inject

/** Builds the venue map's position provider for a positioning config. */
class h @Inject constructor(
    private val pelveVikManager: PelveVikManager,
    private val userPositionRepository: UserPositionRepository,
) {
    fun create(source: l): MapPositionProvider = MapPositionProvider(source, pelveVikManager, userPositionRepository)
}
