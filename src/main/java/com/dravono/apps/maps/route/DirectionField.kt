package com.dravono.apps.maps.route

/**
 * Identifies which of the two location fields is meant.
 */
private enum class DirectionField {
    TO_FIELD,
    FROM_FIELD,
}
