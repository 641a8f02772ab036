package com.valsafen.android.internal.by0;

import java.util.List;

/**
 * The SDK settings from the cloud. b() and c() are the scan filter lists (Eddystone namespaces
 * and iBeacon UUIDs); n(), m() and l() switch reporting, scanning and batch upload.
 */
public final class l {
    private final String id;
    private final List<String> eddystoneNamespaces;
    private final List<String> iBeaconUuids;
    private final Long buildingThreshold;
    private final Long regionExitThreshold;
    private final Boolean runInBackground;
    private final Boolean requestMotionActivityPermission;
    private final Boolean motionActivityRequired;
    private final Double resumeDelaySeconds;
    private final Boolean reportGeofence;
    private final boolean networkEnabled;
    private final Integer webWormhole;
    private final Integer cloudToDevice;
    private final Integer locationThrottle;
    private final Integer statusThrottle;

    public l(String id, List<String> eddystoneNamespaces, List<String> iBeaconUuids,
            Long buildingThreshold, Long regionExitThreshold, Boolean runInBackground,
            Boolean requestMotionActivityPermission, Boolean motionActivityRequired,
            Double resumeDelaySeconds, Boolean reportGeofence, boolean networkEnabled,
            Integer webWormhole, Integer cloudToDevice, Integer locationThrottle,
            Integer statusThrottle) {
        this.id = id;
        this.eddystoneNamespaces = eddystoneNamespaces;
        this.iBeaconUuids = iBeaconUuids;
        this.buildingThreshold = buildingThreshold;
        this.regionExitThreshold = regionExitThreshold;
        this.runInBackground = runInBackground;
        this.requestMotionActivityPermission = requestMotionActivityPermission;
        this.motionActivityRequired = motionActivityRequired;
        this.resumeDelaySeconds = resumeDelaySeconds;
        this.reportGeofence = reportGeofence;
        this.networkEnabled = networkEnabled;
        this.webWormhole = webWormhole;
        this.cloudToDevice = cloudToDevice;
        this.locationThrottle = locationThrottle;
        this.statusThrottle = statusThrottle;
    }

    public List<String> b() {
        return eddystoneNamespaces;
    }

    public List<String> c() {
        return iBeaconUuids;
    }

    /** Batch upload: only with the network part enabled. */
    public Boolean l() {
        return networkEnabled;
    }

    /** Scanning: whether the SDK may run in the background. */
    public Boolean m() {
        return runInBackground;
    }

    /** Reporting: whether geofence reports are wanted. */
    public Boolean n() {
        return reportGeofence;
    }
}
