/*
 * Names the two route input fields: destination and origin.
 */
package com.dravono.apps.maps.route

internal enum class DirectionField {
    TO_FIELD,
    FROM_FIELD,
}
