/*
 * Holds one placed beacon's settings as final fields set once by the constructor, with no
 * behaviour of its own. Eddystone identity, iBeacon identity (uuid, major, minor), RSSI tuning,
 * proximity bounds and placement offsets sit side by side in one record.
 */
package com.valsafen.android.internal.by0;

/** The configuration of one placed beacon (a surface): ids, RSSI tuning, proximity and placement. */
public final class n {
    private final String eddystoneId;
    private final String eddystonePayload;
    /**
     * Threshold and offset are primitive doubles, so they always have a value; the boxed fields
     * that follow can be null.
     */
    private final double rssiThreshold;
    private final double rssiOffset;
    private final String deviceId;
    private final Integer hysteresis;
    private final boolean ignored;
    private final Double proximityMin;
    private final Double proximityMax;
    private final String uuid;
    private final Integer major;
    private final Integer minor;
    private final Double offsetLat;
    private final Double offsetLng;
    private final Double altitude;
    private final Double heading;

    public n(String eddystoneId, String eddystonePayload, double rssiThreshold, double rssiOffset,
            String deviceId, Integer hysteresis, boolean ignored, Double proximityMin,
            Double proximityMax, String uuid, Integer major, Integer minor, Double offsetLat,
            Double offsetLng, Double altitude, Double heading) {
        this.eddystoneId = eddystoneId;
        this.eddystonePayload = eddystonePayload;
        this.rssiThreshold = rssiThreshold;
        this.rssiOffset = rssiOffset;
        this.deviceId = deviceId;
        this.hysteresis = hysteresis;
        this.ignored = ignored;
        this.proximityMin = proximityMin;
        this.proximityMax = proximityMax;
        // The uuid, major and minor are all nullable references, so a record can carry no iBeacon
        // identity at all.
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.offsetLat = offsetLat;
        this.offsetLng = offsetLng;
        this.altitude = altitude;
        this.heading = heading;
    }
}
