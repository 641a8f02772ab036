// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: what
// selecting a location does to the camera and the floor.
package com.quadarix.core;

/**
 * Holds four selection flags set through Builder, where each flag starts true; DEFAULT is an
 * unchanged Builder's result, so all four are true.
 */
public final class MPSelectionBehavior {
    public static final MPSelectionBehavior DEFAULT = new Builder().build();

    private final boolean moveCamera;
    private final boolean allowFloorChange;
    private final boolean zoomToFit;
    private final boolean showInfoWindow;

    private MPSelectionBehavior(boolean moveCamera, boolean allowFloorChange, boolean zoomToFit, boolean showInfoWindow) {
        this.moveCamera = moveCamera;
        this.allowFloorChange = allowFloorChange;
        this.zoomToFit = zoomToFit;
        this.showInfoWindow = showInfoWindow;
    }

    public boolean isMoveCamera() { return moveCamera; }

    public boolean isAllowFloorChange() { return allowFloorChange; }

    public boolean isZoomToFit() { return zoomToFit; }

    public boolean isShowInfoWindow() { return showInfoWindow; }

    public static final class Builder {
        private boolean moveCamera = true;
        private boolean allowFloorChange = true;
        private boolean zoomToFit = true;
        private boolean showInfoWindow = true;

        public Builder setMoveCamera(boolean moveCamera) { this.moveCamera = moveCamera; return this; }

        public Builder setAllowFloorChange(boolean allowFloorChange) { this.allowFloorChange = allowFloorChange; return this; }

        public Builder setZoomToFit(boolean zoomToFit) { this.zoomToFit = zoomToFit; return this; }

        public Builder setShowInfoWindow(boolean showInfoWindow) { this.showInfoWindow = showInfoWindow; return this; }

        public MPSelectionBehavior build() { return new MPSelectionBehavior(moveCamera, allowFloorChange, zoomToFit, showInfoWindow); }
    }
}
