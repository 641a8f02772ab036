/*
 * Runs a BLE scan filtered to configured iBeacon UUIDs and service-data identifiers, and turns
 * each matching advertisement into a sequenced observation for StringLookup plus an update of
 * BeaconRecords. Filters must be supplied through updateFilters before start; a start with no
 * filters, a disabled adapter or a failing startScan sets restartPending, and resume then runs
 * stop followed by start. BleScanCallback calls back into handleScanResult and writes the adapter
 * and flag fields when a scan fails.
 */
package net.pelvevik.android.ips;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.ParcelUuid;
import android.util.Log;

import com.valsafen.android.internal.ay0.b;
import com.valsafen.android.internal.ay0.d;
import com.valsafen.android.internal.by0.f;
import com.valsafen.android.internal.by0.l;
import com.valsafen.android.internal.dy0.c;
import com.valsafen.android.internal.yx0.w;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Scans for BLE advertisements and forwards parsed beacon data to the capture pipeline.
 *
 * <p>Scan filters are set with {@link #updateFilters(l)}. If scanning cannot be started, it is
 * marked as pending and can be retried with {@link #resume()}.</p>
 */
final class BleScanner {

    /**
     * Parsed once at class load; the same UUID keys both the service-data filters and the service
     * data read from each result.
     */
    private static final ParcelUuid serviceUuid = ParcelUuid.fromString(c.a(""));

    private final Context context;
    private final w clock;
    private final BeaconRecords records;
    private final b eventSink;
    private final StringLookup observationSink;
    private final BroadcastReceiver adapterStateReceiver = createStateReceiver();
    private ScanCallback scanCallback;
    BluetoothAdapter bluetoothAdapter;
    private long scanStartTime;
    private List<ScanFilter> scanFilters = new ArrayList<>();
    boolean started = false;
    /**
     * Written by BleScanCallback when scan registration fails.
     */
    boolean adapterDisabled = false;
    /**
     * Read before incrementing, so the first observation carries 0.
     */
    private int sequenceNumber = 0;
    /**
     * True when the last start did not get a scan running; resume acts only on this flag.
     */
    private boolean restartPending = false;

    /** 
     * Creates a BLE scanner that forwards observations into {@link StringLookup}.
     */
    public BleScanner(
            Context context,
            w clock,
            BeaconRecords records,
            b eventSink,
            StringLookup observationSink
    ) {
        this.context = context;
        this.clock = clock;
        this.records = records;
        this.eventSink = eventSink;
        this.observationSink = observationSink;
    }

    /**
     * Starts Bluetooth scanning using the currently cached filters.
     */
    public void start() {
        started = true;
        // Without filters the adapter is not fetched and the receiver is not registered, so a
        // later stop relies on catching IllegalArgumentException.
        if (hasFilters()) {
            // obtain the Bluetooth adapter
            bluetoothAdapter =
                    ((BluetoothManager) context.getApplicationContext()
                            .getSystemService(c.a(""))).getAdapter();

            IntentFilter filter = new IntentFilter(StringLookup.lookup(""));
            context.registerReceiver(adapterStateReceiver, filter);

            scanCallback = createScanCallback();

            // startScan2 returns true on failure, so its result is stored directly as the retry
            // flag.
            restartPending = startScan2();

        } else {
            Log.w(c.a(""), StringLookup.lookup(""));
            restartPending = true;
        }
    }

    /**
     * Stops Bluetooth scanning and unregisters the broadcast receiver.
     */
    public void stop() {
        started = false;

        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, as
            // after a start that found no filters or on a second stop.
            context.unregisterReceiver(adapterStateReceiver);
        } catch (IllegalArgumentException e) {
            Log.w(c.a(""), StringLookup.lookup(""));
        }

        stopScan2();
    }

    /**
     * Builds the scan filters from the given beacon and iBeacon filter configuration.
     */
    public void updateFilters(l filters) {
        // Only replaces the cached list; a running scan keeps its old filters until start runs
        // again.
        applyFilters(filters);
    }

    /**
     * Resumes scanning if scanning was previously started but could not be started immediately.
     */
    public void resume() {
        if (!restartPending) {
            return;
        }

        // Cleared first so that start can set it again if scanning still fails; stop runs before
        // start so the receiver is not registered twice.
        restartPending = false;
        stop();
        start();
    }

    private void applyFilters(l filters) {
        List<ScanFilter> scanFilters = new ArrayList<>();

        // Empty strings are skipped. An invalid UUID string throws out of this method before the
        // list is replaced, while a failing service-data entry is only logged and left out.
        if (filters.c() != null) {
            for (String iBeacon : filters.c()) {
                if (!"".equals(iBeacon)) {
                    scanFilters.add(buildIBeaconFilter(iBeacon));
                }
            }
        }

        if (filters.b() != null) {
            for (String eddystoneUid : filters.b()) {
                if (!"".equals(eddystoneUid)) {
                    try {
                        scanFilters.add(buildServiceDataFilter(eddystoneUid));
                    } catch (Exception e) {
                        Log.e(c.a(""), StringLookup.lookup(""), e);
                    }
                }
            }
        }

        // An empty result leaves hasFilters false, so start will only mark a restart as pending.
        this.scanFilters = scanFilters;
    }

    private boolean hasFilters() {
        return scanFilters != null && !scanFilters.isEmpty();
    }

    private ScanFilter buildServiceDataFilter(String beaconLookup) {
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
        ByteBuffer buffer = ByteBuffer.allocate(12);
        byte[] decodedBytes = ByteCodec.identifierToBytes(beaconLookup);

        // Data and mask are 12 bytes: byte 0 must be 0x00, byte 1 has a zero mask and matches
        // anything, and bytes 2 to 11 must equal the first 10 decoded bytes; fewer than 10 decoded
        // bytes throws ArrayIndexOutOfBoundsException, which applyFilters catches.
        buffer.put(0, (byte) 0x00);
        for (int i = 2; i <= 11; ++i) {
            buffer.put(i, decodedBytes[i - 2]);
        }

        ByteBuffer mask = ByteBuffer.allocate(12);
        mask.put(0, (byte) 0xFF);
        for (int i = 2; i <= 11; ++i) {
            mask.put(i, (byte) 0xFF);
        }

        scanFilterBuilder.setServiceData(serviceUuid, buffer.array(), mask.array());
        return scanFilterBuilder.build();
    }

    private ScanFilter buildIBeaconFilter(String beaconLookup) {
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
        ByteBuffer buffer = ByteBuffer.allocate(23);
        ByteBuffer mask = ByteBuffer.allocate(23);
        byte[] decodedBytes = ByteCodec.uuidToBytes(UUID.fromString(beaconLookup));

        // Data is 0x02 0x15 followed by the 16 UUID bytes at offsets 2 to 17; the mask covers
        // offsets 0 to 17, so the last 5 of the 23 bytes are not compared.
        buffer.put(0, (byte) 0x02);
        buffer.put(1, (byte) 0x15);
        for (int i = 2; i <= 17; ++i) {
            buffer.put(i, decodedBytes[i - 2]);
        }

        for (int i = 0; i <= 17; ++i) {
            // Relative puts advance from position 0, writing 18 bytes of 0xFF.
            mask.put((byte) 0xFF);
        }

        scanFilterBuilder.setManufacturerData(0x004C, buffer.array(), mask.array());
        return scanFilterBuilder.build();
    }

    private ScanSettings buildScanSettings() {
        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();

        scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        // ALL_MATCHES reports every matching advertisement; setNumOfMatches(3) is
        // ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT.
        scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setNumOfMatches(3);

        return scanSettingsBuilder.build();
    }

    private boolean startScan2() {
        scanStartTime = System.currentTimeMillis();
        // A disabled adapter or any exception from startScan returns true, which the caller treats
        // as retry later; false means the scan started.
        if (bluetoothAdapter.isEnabled()) {
            try {
                bluetoothAdapter.getBluetoothLeScanner()
                        .startScan(scanFilters, buildScanSettings(), scanCallback);
            } catch (Exception ignored) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    private void stopScan2() {
        // Skipped when start never fetched the adapter or Bluetooth is off.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    private BroadcastReceiver createStateReceiver() {
        return new ScannerReceiver(this);
    }

    /**
     * Processes a single advertisement, records the last-seen beacon data, and forwards an
     * observation to the capture buffer when an identifier can be extracted.
     */
    final void handleScanResult(ScanResult result) {
        // Even a missing record still calls eventSink.b with BT_OBS, as the normal path does at
        // the end.
        if (result == null || result.getScanRecord() == null) {
            eventSink.b(d.BT_OBS);
            return;
        }

        records.setLastSyncTime(System.currentTimeMillis());

        long observationTimestamp = clock.b(result.getTimestampNanos());
        long scannerMillis = clock.a();
        String peripheral = null;

        // Service-data results update only the last-seen time; other results go through
        // recordScan, which parses the raw bytes again and also updates the beacon entry.
        if (result.getScanRecord().getServiceData(serviceUuid) != null) {
            peripheral = ByteCodec.identifierFromServiceData(result.getScanRecord().getServiceData(serviceUuid));
            if (peripheral != null) {
                records.recordSeen(peripheral, observationTimestamp);
                f observation = new f(peripheral, observationTimestamp, scannerMillis, result.getRssi(), sequenceNumber);
                // The sequence advances only when an observation is built, so results without an
                // identifier leave no gaps.
                incrementSequence();
                observationSink.addBeaconObservation(observation);
            }
        } else {
            peripheral = ByteCodec.identifierFromRecord(result.getScanRecord().getBytes());
            records.recordScan(result.getScanRecord().getBytes(), observationTimestamp);
            if (peripheral != null) {
                f observation = new f(peripheral, observationTimestamp, scannerMillis, result.getRssi(), sequenceNumber);
                incrementSequence();
                observationSink.addBeaconObservation(observation);
            }
        }

        eventSink.b(d.BT_OBS);
    }

    private void incrementSequence() {
        // Wraps to 0 instead of overflowing: after Integer.MAX_VALUE the next value is 0, not
        // Integer.MIN_VALUE.
        if (this.sequenceNumber == Integer.MAX_VALUE) {
            this.sequenceNumber = 0;
        } else {
            ++this.sequenceNumber;
        }
    }

    private ScanCallback createScanCallback() {
        return new BleScanCallback(this);
    }
}
