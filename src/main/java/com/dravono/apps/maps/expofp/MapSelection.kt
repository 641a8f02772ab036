/*
 * Represents a selection update: keep the current selection or focus a booth target.
 */
package com.dravono.apps.maps.expofp

public sealed class MapSelection {
    public data object DoNotChangeSelection : MapSelection()
    public data class BoothSelected(val focusedElement: MapTarget) : MapSelection()
}
