package net.pelvevik.android.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.valsafen.android.internal.ay0.b;
import com.valsafen.android.internal.by0.e;
import com.valsafen.android.internal.by0.g;
import com.valsafen.android.internal.by0.l;
import com.valsafen.android.internal.by0.n;
import com.valsafen.android.internal.yx0.c0;
import com.valsafen.android.internal.yx0.w;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's run state as the workers and the service use it: the cloud client (k), the clock (p),
 * the event record (n), the device state from registration (j), what the polls brought
 * (B geofences, y regions, z settings, A surfaces, Q the latest result), start (N) / stop (O),
 * the foreground service (K, u), the uploads (F sightings, H records, E marks the send) and the
 * positions it reports to its listener.
 */
public final class c {
    private final Context context;
    private final CloudClient cloud;
    private final w clock;
    private final Map<com.valsafen.android.internal.ay0.d, Long> events =
        new EnumMap<>(com.valsafen.android.internal.ay0.d.class);
    private final b eventSink;
    private final List<com.valsafen.android.internal.by0.c> pendingSightings = new ArrayList<>();
    private final List<com.valsafen.android.internal.by0.b> pendingRecords = new ArrayList<>();

    private volatile PositionListener positionListener;
    private c0 deviceState;
    private boolean running;
    private boolean serviceStarted;
    private long startedAt;
    private long lastSend;
    List<g> geofences;
    e regions;
    l settings;
    List<n> surfaces;
    Object latest;

    public c(Context context, CloudClient cloud, w clock) {
        this.context = context.getApplicationContext();
        this.cloud = cloud;
        this.clock = clock;
        this.eventSink = event -> {
            synchronized (events) {
                events.put(event, clock.a());
            }
        };
    }

    public CloudClient k() {
        return cloud;
    }

    public w p() {
        return clock;
    }

    public b n() {
        return eventSink;
    }

    public c0 j() {
        return deviceState;
    }

    /** Whether tracking runs. */
    public boolean t() {
        return running;
    }

    /** Whether the given permission is granted. */
    public boolean q(String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
            == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether a beacon has been observed since the last start. */
    public boolean s() {
        synchronized (events) {
            Long seen = events.get(com.valsafen.android.internal.ay0.d.BT_OBS);
            return running && seen != null && seen >= startedAt;
        }
    }

    /** Whether the foreground service was started. */
    public boolean u() {
        return serviceStarted;
    }

    /** When data was last sent (0 = never). */
    public long m() {
        return lastSend;
    }

    /** Starts tracking: registers the device and keeps the state the cloud returns. */
    public void N() {
        running = true;
        startedAt = clock.a();
        deviceState = cloud.registerDevice();
    }

    /** Stops tracking and the foreground service. */
    public void O() {
        running = false;
        deviceState = null;
        if (serviceStarted) {
            context.stopService(new Intent(context, PelveVikService.class));
            serviceStarted = false;
        }
    }

    /** Starts the foreground service. */
    public void K() {
        ContextCompat.startForegroundService(context, new Intent(context, PelveVikService.class));
        serviceStarted = true;
    }

    /** Refreshes the device state; a failed registration keeps the last one. */
    public void L() {
        c0 fresh = cloud.registerDevice();
        if (fresh != null) {
            deviceState = fresh;
        }
    }

    public void B(List<g> geofences) {
        this.geofences = geofences;
    }

    public void y(e regions) {
        this.regions = regions;
    }

    public void z(l settings) {
        this.settings = settings;
    }

    public void A(List<n> surfaces) {
        this.surfaces = surfaces;
    }

    /** Keeps the latest poll result. */
    public void Q(Object result) {
        this.latest = result;
    }

    /** Queues what the scanner gathered for the next send. */
    public synchronized void offer(List<com.valsafen.android.internal.by0.c> sightings,
        List<com.valsafen.android.internal.by0.b> records) {
        pendingSightings.addAll(sightings);
        pendingRecords.addAll(records);
    }

    /** Uploads the queued sightings. */
    public synchronized void F() {
        cloud.uploadSightings(new ArrayList<>(pendingSightings));
        pendingSightings.clear();
    }

    /** Uploads the queued records. */
    public synchronized void H() {
        cloud.uploadRecords(new ArrayList<>(pendingRecords));
        pendingRecords.clear();
    }

    /** Marks the send. */
    public void E() {
        lastSend = clock.a();
    }

    /** Hears each position the SDK reports (or none). */
    public void setPositionListener(PositionListener listener) {
        positionListener = listener;
    }

    /** Reports one's position: x and y on the floor plan, and the floor. */
    public void reportPosition(double x, double y, String floor) {
        PositionListener listener = positionListener;
        if (listener != null) {
            listener.onPosition(x, y, floor);
        }
    }

    /** Hears the positions the SDK reports. */
    public interface PositionListener {
        void onPosition(double x, double y, String floor);
    }
}
