/*
 * Keeps, per identifier, an entry built from scanned advertisement bytes and the latest timestamp
 * seen, in two concurrent maps that readers copy out as fresh lists. recordScan parses the
 * identifier from raw record bytes and updates both maps, while recordSeen updates only the
 * last-seen map. The last sync time is a plain field that the caller sets.
 */
package net.pelvevik.android.ips;

import com.valsafen.android.internal.by0.b;
import com.valsafen.android.internal.by0.c;
import com.valsafen.android.internal.yx0.w;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class BeaconRecords {

    private final w clock;
    private final Map<String, b> beaconsById;
    private final Map<String, Long> lastSeenById;
    private long lastSyncTime;

    public BeaconRecords(w clock) {
        this.beaconsById = new ConcurrentHashMap<>();
        this.lastSeenById = new ConcurrentHashMap<>();
        this.clock = clock;
    }

    public List<b> getBeacons() {
        return new ArrayList<>(beaconsById.values());
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public List<c> getLastSeenEntries() {
        List<c> userIDLastSeens = new ArrayList<>();

        for (Map.Entry<String, Long> lastSeen : lastSeenById.entrySet()) {
            userIDLastSeens.add(new c(lastSeen.getKey(), lastSeen.getValue()));
        }

        return userIDLastSeens;
    }

    public void setLastSyncTime(long timeMillis) {
        this.lastSyncTime = timeMillis;
    }

    /**
     * A null identifier is dropped here because ConcurrentHashMap rejects null keys.
     */
    public void recordSeen(String userId, long timestamp) {
        if (userId == null) {
            return;
        }

        updateLastSeen(userId, timestamp);
    }

    public void recordScan(byte[] advertisementBytes, long timestamp) {
        String userId = ByteCodec.identifierFromRecord(advertisementBytes);
        if (userId == null) {
            return;
        }

        updateBeacon(advertisementBytes, userId);
        updateLastSeen(userId, timestamp);
    }

    private void updateLastSeen(String userId, long timestamp) {
        // Keeps the maximum: with 500 stored, 400 is ignored and 600 replaces it; an unseen
        // identifier counts as 0, so a non-positive timestamp is never stored.
        long currentLastSeen = lastSeenById.get(userId) == null ? 0 : lastSeenById.get(userId);
        if (timestamp > currentLastSeen) {
            lastSeenById.put(userId, timestamp);
        }
    }

    private void updateBeacon(byte[] data, String userId) {
        int type = ByteCodec.readType(data);
        // When the type cannot be read no entry is made or changed, though recordScan still
        // updates the last-seen time afterwards.
        if (type == -1) {
            return;
        }

        b beacon = beaconsById.get(userId);
        if (beacon == null) {
            beacon = new b(userId);
        }

        beacon.a(type);
        beacon.b(clock.a());
        beaconsById.put(userId, beacon);
    }
}
