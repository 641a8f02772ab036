// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: the control of
// one map view. It keeps the current floor and the selected location, shows a floor selector (one
// button a floor) in the map view, moves the Mapbox camera stand-in to what it shows, and reports
// floor changes, selections and map taps to the listeners the app sets. It draws no map.
package com.quadarix.core;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPCameraEvent;
import com.quadarix.core.models.MPCameraEventListener;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.mapbox.MPMapConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances come only from create, which waits for QuadaRix's load to finish and posts the outcome
 * to the main thread, so on success the constructor reads the building, default floor and
 * locations that load set. selectFloor is the one path that changes the current floor: the
 * selector's buttons, selectLocation and goTo all go through it, it ignores an index the building
 * lacks, and it repaints the buttons by their tag before telling the floor listeners. click
 * collects the locations on the current floor within 15 metres of the tap and passes them to the
 * map click listener.
 */
public final class MapControl {
    /** A tap this close to a location, in metres, is a tap on it. */
    private static final double TAP_RADIUS_METRES = 15.0;

    public interface OnMapControlReadyListener {
        void onResult(MapControl mapControl, MIError error);
    }

    public interface OnFloorUpdateListener {
        void onFloorUpdate(MPBuilding building, int floorIndex);
    }

    public interface OnBuildingFoundAtCameraTargetListener {
        void onBuildingFoundAtCameraTarget(MPBuilding building);
    }

    public interface OnLocationSelectedListener {
        boolean onLocationSelected(MPLocation location);
    }

    public interface OnCurrentVenueChangedListener {
        void onCurrentVenueChanged(MPVenue venue);
    }

    public interface OnMapClickListener {
        boolean onMapClick(MPLatLng latLng, List<MPLocation> locations);
    }

    private final MPMapConfig config;
    private final MPBuilding building;
    private final List<OnFloorUpdateListener> floorListeners = new ArrayList<>();
    private final List<MPCameraEventListener> cameraListeners = new ArrayList<>();
    private OnBuildingFoundAtCameraTargetListener buildingListener;
    private OnLocationSelectedListener locationSelectedListener;
    private OnCurrentVenueChangedListener venueChangedListener;
    private OnMapClickListener mapClickListener;
    private LinearLayout floorSelector;
    private List<MPFeatureType> hiddenFeatures = Collections.emptyList();
    private int currentFloorIndex;
    private MPLocation selectedLocation;
    private boolean userPositionShown;
    private boolean routeShown;

    private MapControl(MPMapConfig config) {
        this.config = config;
        this.building = QuadaRix.getBuilding();
        this.currentFloorIndex = QuadaRix.getVenue().getDefaultFloor();
        if (config.isShowFloorSelector()) {
            addFloorSelector(config.getMapView());
        }
    }

    /** Builds the control once the venue is downloaded; reports it (or the error) on the main thread. */
    public static void create(MPMapConfig config, OnMapControlReadyListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        QuadaRix.whenLoaded(error -> main.post(() -> {
            if (error != null) {
                listener.onResult(null, error);
            } else {
                listener.onResult(new MapControl(config), null);
            }
        }));
    }

    private void addFloorSelector(MapView mapView) {
        floorSelector = new LinearLayout(mapView.getContext());
        floorSelector.setOrientation(LinearLayout.VERTICAL);
        List<MPFloor> floors = new ArrayList<>(building.getFloors());
        Collections.reverse(floors);
        for (MPFloor floor : floors) {
            Button button = new Button(mapView.getContext());
            button.setText(floor.getDisplayName());
            button.setTag(floor.getFloorIndex());
            button.setOnClickListener(view -> selectFloor(floor.getFloorIndex()));
            floorSelector.addView(button);
        }
        mapView.addView(floorSelector, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        markSelectedFloor();
    }

    private void markSelectedFloor() {
        if (floorSelector == null) {
            return;
        }
        for (int i = 0; i < floorSelector.getChildCount(); i++) {
            Button button = (Button) floorSelector.getChildAt(i);
            boolean current = Integer.valueOf(currentFloorIndex).equals(button.getTag());
            button.setSelected(current);
            button.setTextColor(current ? Color.WHITE : Color.BLACK);
            button.setBackgroundColor(current ? Color.rgb(0x16, 0x16, 0x16) : Color.rgb(0xEE, 0xEE, 0xEE));
        }
    }

    public void setHiddenFeatures(List<MPFeatureType> features) { hiddenFeatures = features; }

    public List<MPFeatureType> getHiddenFeatures() { return hiddenFeatures; }

    public void addOnFloorUpdateListener(OnFloorUpdateListener listener) { floorListeners.add(listener); }

    /** The camera stands over the venue's building, so the listener hears of it at once. */
    public void setOnCurrentBuildingChangedListener(OnBuildingFoundAtCameraTargetListener listener) {
        buildingListener = listener;
        if (listener != null) {
            listener.onBuildingFoundAtCameraTarget(building);
        }
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) { locationSelectedListener = listener; }

    public void setOnCurrentVenueChangedListener(OnCurrentVenueChangedListener listener) { venueChangedListener = listener; }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void addOnCameraEventListener(MPCameraEventListener listener) { cameraListeners.add(listener); }

    public void removeOnCameraEventListener(MPCameraEventListener listener) { cameraListeners.remove(listener); }

    public int getCurrentFloorIndex() { return currentFloorIndex; }

    public MPBuilding getCurrentBuilding() { return building; }

    /** Shows the floor (one the building has) and tells the floor listeners. */
    public void selectFloor(int floorIndex) {
        boolean known = false;
        for (MPFloor floor : building.getFloors()) {
            known |= floor.getFloorIndex() == floorIndex;
        }
        if (!known) {
            return;
        }
        currentFloorIndex = floorIndex;
        markSelectedFloor();
        for (OnFloorUpdateListener listener : new ArrayList<>(floorListeners)) {
            listener.onFloorUpdate(building, floorIndex);
        }
    }

    public void hideFloorSelector(boolean hide) {
        if (floorSelector != null) {
            floorSelector.setVisibility(hide ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    public boolean isFloorSelectorShown() {
        return floorSelector != null && floorSelector.getVisibility() == android.view.View.VISIBLE;
    }

    /** Highlights the location, moves to it as the behaviour allows, and tells the selection listener. */
    public void selectLocation(MPLocation location, MPSelectionBehavior behavior) {
        selectedLocation = location;
        if (location == null) {
            return;
        }
        if (behavior.isAllowFloorChange()) {
            selectFloor(location.getFloorIndex());
        }
        if (behavior.isMoveCamera()) {
            moveCameraTo(location);
        }
        if (locationSelectedListener != null) {
            locationSelectedListener.onLocationSelected(location);
        }
    }

    public MPLocation getSelectedLocation() { return selectedLocation; }

    /** Moves the camera to the location and shows its floor. */
    public void goTo(MPLocation location) {
        moveCameraTo(location);
        selectFloor(location.getFloorIndex());
    }

    private void moveCameraTo(MPLocation location) {
        MPLatLng latLng = location.getPoint().getLatLng();
        config.getMapboxMap().setCamera(new CameraOptions.Builder().center(Point.fromLngLat(latLng.lng, latLng.lat)).build());
        for (MPCameraEventListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraEvent(MPCameraEvent.MOVE_STARTED_API);
        }
    }

    /** A tap on the map at latLng: the listener gets the locations of the shown floor near it. */
    public boolean click(MPLatLng latLng) {
        MPPoint tapped = new MPPoint(latLng.lat, latLng.lng, currentFloorIndex);
        List<MPLocation> near = new ArrayList<>();
        for (MPLocation location : QuadaRix.getLocations()) {
            if (location.getFloorIndex() == currentFloorIndex && location.getPoint().distanceTo(tapped) <= TAP_RADIUS_METRES) {
                near.add(location);
            }
        }
        return mapClickListener != null && mapClickListener.onMapClick(latLng, near);
    }

    public void showUserPosition(boolean show) { userPositionShown = show; }

    public boolean isUserPositionShown() { return userPositionShown; }

    void setRouteShown(boolean shown) { routeShown = shown; }

    public boolean isRouteShown() { return routeShown; }

    public void onDestroy() {
        floorListeners.clear();
        cameraListeners.clear();
        buildingListener = null;
        locationSelectedListener = null;
        venueChangedListener = null;
        mapClickListener = null;
    }
}
