/*
 * Names a map target as a booth or exhibitor, by name or external ID.
 */
package com.dravono.apps.maps.expofp

sealed class MapTarget {
    data class Booth(val nameOrExternalId: String) : MapTarget()
    data class Exhibitor(val nameOrExternalId: String) : MapTarget()
}
