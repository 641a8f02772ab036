// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: shows a
// route on the map one leg at a time. It keeps the route, the selected leg and the colours; it
// draws nothing.
package com.quadarix.core;

public final class MPDirectionsRenderer {
    public interface OnLegSelectedListener {
        void onLegSelected(int legIndex);
    }

    private final MapControl mapControl;
    private OnLegSelectedListener legSelectedListener;
    private MPRoute route;
    private int selectedLegIndex;
    private MPDirectionsLabel label;
    private int selectedColor;
    private int deselectedColor;
    private boolean animated;

    public MPDirectionsRenderer(MapControl mapControl) {
        this.mapControl = mapControl;
    }

    public void setOnLegSelectedListener(OnLegSelectedListener listener) { legSelectedListener = listener; }

    public void setRoute(MPRoute route) {
        this.route = route;
        selectedLegIndex = 0;
        mapControl.setRouteShown(route != null);
    }

    public MPRoute getRoute() { return route; }

    /** Selects the leg, kept inside the route, and tells the listener. */
    public void selectLegIndex(int legIndex) {
        if (route == null || route.getLegs().isEmpty()) {
            return;
        }
        selectedLegIndex = Math.max(0, Math.min(legIndex, route.getLegs().size() - 1));
        if (legSelectedListener != null) {
            legSelectedListener.onLegSelected(selectedLegIndex);
        }
    }

    public int getSelectedLegIndex() { return selectedLegIndex; }

    public int getSelectedLegFloorIndex() {
        return route == null ? mapControl.getCurrentFloorIndex() : route.getLegs().get(selectedLegIndex).getFloorIndex();
    }

    public void nextLeg() { selectLegIndex(selectedLegIndex + 1); }

    public void previousLeg() { selectLegIndex(selectedLegIndex - 1); }

    public void setLabel(MPDirectionsLabel label) { this.label = label; }

    public void setPolylineColors(int selectedColor, int deselectedColor) {
        this.selectedColor = selectedColor;
        this.deselectedColor = deselectedColor;
    }

    public int getSelectedColor() { return selectedColor; }

    public void setAnimated(boolean animated) { this.animated = animated; }

    public void clear() {
        route = null;
        mapControl.setRouteShown(false);
    }
}
