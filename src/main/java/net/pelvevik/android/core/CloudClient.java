/*
 * Sends requests to a remote service and turns the JSON replies into g, n, l, a and c0 objects, or
 * uploads lists of entries as JSON arrays. Every request goes through getWithRetry or
 * postWithRetry. These take the token from CredentialStore, return null when none is stored, and
 * repeat the call once with a refreshed token when J() gives 401. executeGet and executePost build
 * each request, run it on one static httpClient and report the elapsed milliseconds to
 * timingRecorder. Public methods log failures and return null or false instead of throwing, apart
 * from the runtime exceptions that registerDevice lets through. fetchSettings overwrites
 * batchUploadEnabled, which uploadSightings and uploadRecords check first; until it succeeds,
 * uploads stay on.
 */
package net.pelvevik.android.core;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

import com.valsafen.android.internal.by0.a;
import com.valsafen.android.internal.by0.b;
import com.valsafen.android.internal.by0.c;
import com.valsafen.android.internal.by0.d;
import com.valsafen.android.internal.by0.g;
import com.valsafen.android.internal.by0.l;
import com.valsafen.android.internal.by0.n;
import com.valsafen.android.internal.fy0.b0;
import com.valsafen.android.internal.fy0.d0;
import com.valsafen.android.internal.fy0.e0;
import com.valsafen.android.internal.fy0.f0;
import com.valsafen.android.internal.fy0.x;
import com.valsafen.android.internal.yx0.c0;
import com.valsafen.android.internal.yx0.r;
import com.valsafen.android.internal.yx0.w;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP client for the cloud service's endpoints.
 */
public final class CloudClient {
    /**
     * Built once when the class loads and shared by every instance; executePost attaches it to
     * each body it sends.
     */
    private static final x jsonMediaType =
        x.h(com.valsafen.android.internal.by0.b.c(""));
    /**
     * Static, so all CloudClient instances share this one client; both executeGet and executePost
     * run their requests through httpClient.c(request).P() and use its result directly.
     */
    private static final b0 httpClient = new b0.a().f();

    /**
     * Used for getApplicationContext in getBssid and handed to identityProvider.getUserId by every
     * method that needs the vendor or user id.
     */
    private final Context context;
    /**
     * Appended to every uploaded entry string and passed into each parsed g, n and l.
     */
    private final String deviceId;
    /**
     * Receives the elapsed time of every request; registerDevice also passes timingRecorder.a()
     * into the c0 it returns.
     */
    private final w timingRecorder;
    private final DeviceIdentity identityProvider;
    private final CredentialStore credentials;
    /**
     * The three flags start true and change only when fetchSettings parses a reply; a failed fetch
     * leaves them as they were.
     */
    private boolean reportingEnabled = true;
    private boolean scanningEnabled = true;
    private boolean batchUploadEnabled = true;

    /**
     * Package-private and free of side effects: it only stores the references, and no request is
     * made until a public method runs.
     */
    CloudClient(Context context, CredentialStore credentials,
        String deviceId, w timer, DeviceIdentity identityProvider) {

        this.context = context;
        this.deviceId = deviceId;
        this.timingRecorder = timer;
        this.identityProvider = identityProvider;
        this.credentials = credentials;
    }

    /**
     * Returns null without any request when no token is stored, so every caller must check for
     * null before calling J() on the result.
     */
    private f0 getWithRetry(String path) throws IOException {
        String token = credentials.getToken();
        if (token == null) {
            return null;
        }

        // The first attempt uses the stored token; only a J() value of exactly 401 triggers the
        // retry below, and any other value is returned to the caller unchanged.
        f0 response = executeGet(path, token);
        if (response.J() == 401) {
            Log.e(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""));

            // The retry happens at most once: the second response is returned whatever its J()
            // value, so a request costs one or two calls.
            token = credentials.refreshToken();
            response = executeGet(path, token);
        }
        return response;
    }

    private f0 executeGet(String path, String token) throws IOException {
        d0 request =
            new d0.a()
                .C(
                    com.valsafen.android.internal.by0.b.c("") + path)
                .n(CredentialStore.decode(""), token)
                .b();

        // SystemClock.elapsedRealtime is monotonic milliseconds, so the difference is unaffected
        // by wall-clock changes; for example, start 10000 and end 10250 give 250.
        long start = SystemClock.elapsedRealtime();
        f0 response = httpClient.c(request).P();
        long end = SystemClock.elapsedRealtime();
        long elapsedTime = end - start;
        // Reached only after P() returns; if the call throws, no time is recorded and the
        // IOException goes to the caller.
        timingRecorder.c(response.M(com.valsafen.android.internal.by0.b.c("")), elapsedTime);
        return response;
    }

    /**
     * Works like getWithRetry: null without a token, one retry with credentials.refreshToken() on
     * a 401, and the same JSONObject sent on both attempts.
     */
    private f0 postWithRetry(String path, JSONObject data) throws IOException {
        String token = credentials.getToken();
        if (token == null) {
            return null;
        }

        f0 response = executePost(path, data, token);
        if (response.J() == 401) {
            Log.e(CredentialStore.decode(""),
                com.valsafen.android.internal.by0.b.c(""));

            token = credentials.refreshToken();
            response = executePost(path, data, token);
        }
        return response;
    }

    private f0 executePost(String path, JSONObject data, String token) throws IOException {
        // Same as executeGet, except that data.toString() goes in through e0.create with
        // jsonMediaType, so later changes to data do not affect a request already built.
        d0 request =
            new d0.a()
                .C(CredentialStore.decode("") + path)
                .n(com.valsafen.android.internal.by0.b.c(""), token)
                .r(e0.create(data.toString(), jsonMediaType))
                .b();

        long start = SystemClock.elapsedRealtime();
        f0 response = httpClient.c(request).P();
        long end = SystemClock.elapsedRealtime();
        long elapsedTime = end - start;
        timingRecorder.c(response.M(CredentialStore.decode("")), elapsedTime);
        return response;
    }

    /**
     * Returns whatever getBSSID gives when the lookup works, and null when any step throws, for
     * example if getSystemService returns null; registerDevice adds the field only when the result
     * is non-null.
     */
    private String getBssid() {
        String bssid = null;
        WifiManager wifiManager;
        try {
            Context appContext = context.getApplicationContext();
            wifiManager = (WifiManager) appContext.getSystemService(CredentialStore.decode(""));
            bssid = wifiManager.getConnectionInfo().getBSSID();
        } catch (Exception e) {
            Log.e(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""), e);
        }

        return bssid;
    }

    /**
     * Returns the a() values of the reports only when the whole list was sent in one request; it
     * returns an empty list when there are too many reports or the send fails.
     */
    private List<Integer> submitBeaconReports(List<? extends r> beaconReports, String path) {
        String vendorId = identityProvider.getUserId(context);
        List<Integer> messageIds = new ArrayList<>();
        // The limit is inclusive: 500 reports are sent and 501 are refused with no request. There
        // is no splitting here, unlike the upload methods.
        if (beaconReports.size() > 500) {
            Log.e(
                com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""));
            return messageIds;
        }

        JSONArray payload = new JSONArray();
        for (r beaconReport : beaconReports) {
            // Each entry is one string: vendor id, constant separator, the report's toString(), a
            // second constant, then deviceId.
            payload.put(
                vendorId
                    + com.valsafen.android.internal.by0.b.c("")
                    + beaconReport
                    + CredentialStore.decode("")
                    + deviceId);
            // Ids are collected in the same order as the payload entries, so index i of the result
            // matches entry i of the array.
            messageIds.add(beaconReport.a());
        }

        // Clearing on failure makes an empty result mean "nothing confirmed", both for an
        // oversized list and for a failed request.
        if (!sendPayload(path, payload)) {
            messageIds.clear();
        }
        return messageIds;
    }

    /**
     * Wraps the array under one key of a new object and posts it. The result is true only when a
     * response exists, its J() is 200 and D() is non-null. Exceptions are logged and give false.
     */
    private boolean sendPayload(String path, JSONArray payload) {
        boolean success = false;
        f0 response = null;
        try {
            JSONObject json = new JSONObject();
            json.put(com.valsafen.android.internal.by0.b.c(""), payload);
            response = postWithRetry(path, json);
            if (response != null && response.J() == 200 && response.D() != null) {
                success = true;
            } else {
                Log.e(CredentialStore.decode(""),
                    com.valsafen.android.internal.by0.b.c("") + path);
            }
        } catch (Exception e) {
            Log.e(CredentialStore.decode(""),
                com.valsafen.android.internal.by0.b.c("") + path, e);
        } finally {
            // The finally block closes any response that was obtained, whether the call succeeded,
            // failed the status check or threw.
            if (response != null) {
                response.close();
            }
        }
        return success;
    }

    /**
     * Fetches the geofences from the service.
     *
     * @return list of geofences, or null on failure
     */
    public List<g> fetchGeofences() {
        // Expects an object whose named array holds the fences. A missing key or a wrong type
        // anywhere makes the whole call return null rather than a partial list.
        f0 response = null;

        try {
            response = getWithRetry(com.valsafen.android.internal.by0.b.c(""));
            if (response != null && response.J() == 200 && response.D() != null) {

                // D().J() is read once into a string here, before the response is closed two lines
                // down.
                JSONObject body = new JSONObject(response.D().J());
                JSONArray geofencesJson = body.getJSONArray(CredentialStore.decode(""));
                response.close();

                List<g> geofences = new ArrayList<>();
                for (int i = 0; i < geofencesJson.length(); i++) {
                    JSONObject fence = geofencesJson.getJSONObject(i);

                    // The arguments are a string id, deviceId, two doubles and two ints; getDouble
                    // and getInt also accept numeric strings, but a missing key throws
                    // JSONException, which the outer catch turns into null.
                    geofences.add(
                        new g(
                            fence.getString(com.valsafen.android.internal.by0.b.c("")),
                            deviceId,
                            fence.getDouble(CredentialStore.decode("")),
                            fence.getDouble(com.valsafen.android.internal.by0.b.c("")),
                            fence.getInt(CredentialStore.decode("")),
                            fence.getInt(com.valsafen.android.internal.by0.b.c(""))));
                }

                return geofences;
            } else {
                Log.e(CredentialStore.decode(""),
                    com.valsafen.android.internal.by0.b.c(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""), e);
        }
        // Reached on every failure path: no token, a J() value other than 200, a null D(), or any
        // exception.
        return null;
    }

    /**
     * Uploads the given sightings in batches of 500.
     *
     * @param sightings sightings to upload
     */
    public void uploadSightings(List<c> sightings) {
        // Returns at once while fetchSettings has turned batch uploads off; the sightings are not
        // queued or kept.
        if (!batchUploadEnabled) {
            return;
        }

        String vendorId = identityProvider.getUserId(context);
        JSONArray payload = new JSONArray();
        // Counts entries in the current payload so that each request holds at most 500 of them.
        int batchCount = 0;

        for (c sighting : sightings) {
            payload.put(
                vendorId
                    + com.valsafen.android.internal.by0.b.c("")
                    + sighting
                    + CredentialStore.decode("")
                    + deviceId);
            batchCount++;

            // With 1200 sightings, sends happen at the 500th and 1000th entries and the trailing
            // call sends the last 200. With zero sightings, only the trailing call runs, with an
            // empty array.
            if (batchCount == 500) {
                sendPayload(
                    com.valsafen.android.internal.by0.b.c(""),
                    payload);
                // A fresh array is needed because sendPayload keeps a reference to the old one
                // inside its wrapper object.
                payload = new JSONArray();
                batchCount = 0;
            }
        }
        // Sends whatever is left after the loop. The results of this and the in-loop calls are not
        // checked, so later batches are sent even after an earlier one fails.
        sendPayload(CredentialStore.decode(""), payload);
    }

    /**
     * Fetches the beacon configurations.
     *
     * @return list of beacon configurations, or null on failure
     */
    public List<n> fetchBeaconConfigs() {
        List<n> beacons = null;
        f0 response = null;

        try {
            response = getWithRetry(CredentialStore.decode(""));
            if (response != null && response.J() == 200 && response.D() != null) {
                String jsonString = response.D().J();
                // The reply must be a top-level array; an object here throws JSONException and the
                // method returns null.
                JSONArray beaconsJson = new JSONArray(jsonString);

                response.close();

                beacons = new ArrayList<>();
                for (int i = 0; i < beaconsJson.length(); i++) {
                    JSONObject current = beaconsJson.getJSONObject(i);
                    // The two values in this nested object are required; if either is missing,
                    // parsing stops and the whole result is null.
                    String eddyBeaconId = current
                        .getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                        .getString(CredentialStore.decode(""));
                    String eddyBeaconPlayload = current
                        .getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                        .getString(CredentialStore.decode(""));

                    // Each optional value is read only when has() reports its key; otherwise the
                    // default stays: 0 for both RSSI values, false for ignored, 1.0 for both
                    // proximity bounds, and null for the rest.
                    double rssiThreshold = 0;
                    if (current.has(com.valsafen.android.internal.by0.b.c(""))) {
                        // Numbers arrive as strings inside nested objects; text that
                        // Double.parseDouble rejects throws NumberFormatException, which the outer
                        // catch turns into a null result for the whole list.
                        rssiThreshold = Double.parseDouble(current
                            .getJSONObject(CredentialStore.decode(""))
                            .getString(com.valsafen.android.internal.by0.b.c("")));
                    }

                    double rssiOffset = 0;
                    if (current.has(CredentialStore.decode(""))) {
                        rssiOffset = Double.parseDouble(current
                            .getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                            .getString(CredentialStore.decode("")));
                    }

                    // Every parsed beacon carries this client's deviceId rather than a value from
                    // the reply.
                    String id = deviceId;

                    Integer hysteresis = null;
                    if (current.has(com.valsafen.android.internal.by0.b.c(""))) {
                        // Integer.parseInt rejects decimal text such as "2.5", so a non-integer
                        // string here fails the whole fetch.
                        hysteresis = Integer.parseInt(current
                            .getJSONObject(CredentialStore.decode(""))
                            .getString(com.valsafen.android.internal.by0.b.c("")));
                    }

                    boolean ignored = false;
                    if (current.has(CredentialStore.decode(""))) {
                        ignored = current
                            .getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                            .getBoolean(CredentialStore.decode(""));
                    }

                    Double proximityMin = 1.0;
                    if (current.has(com.valsafen.android.internal.by0.b.c(""))) {
                        proximityMin = Double.parseDouble(current
                            .getJSONObject(CredentialStore.decode(""))
                            .getString(com.valsafen.android.internal.by0.b.c("")));
                    }

                    Double proximityMax = 1.0;
                    if (current.has(CredentialStore.decode(""))) {
                        proximityMax = Double.parseDouble(current
                            .getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                            .getString(CredentialStore.decode("")));
                    }

                    // The uuid defaults to a fixed string from CredentialStore.decode instead of
                    // null, so n always gets a non-null uuid.
                    String uuid = CredentialStore.decode("");
                    if (current.has(com.valsafen.android.internal.by0.b.c(""))) {
                        uuid = current
                            .getJSONObject(CredentialStore.decode(""))
                            .getString(com.valsafen.android.internal.by0.b.c(""));
                    }

                    // major and minor stay null when absent, which lets n tell a missing value
                    // from a zero.
                    Integer major = null;
                    if (current.has(com.valsafen.android.internal.by0.b.c(""))) {
                        major = Integer.parseInt(current
                            .getJSONObject(CredentialStore.decode(""))
                            .getString(com.valsafen.android.internal.by0.b.c("")));
                    }

                    Integer minor = null;
                    if (current.has(CredentialStore.decode(""))) {
                        minor = Integer.parseInt(current
                            .getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                            .getString(CredentialStore.decode("")));
                    }

                    Double offsetLat = null;
                    if (current.has(com.valsafen.android.internal.by0.b.c(""))) {
                        offsetLat = Double.parseDouble(current
                            .getJSONObject(CredentialStore.decode(""))
                            .getString(com.valsafen.android.internal.by0.b.c("")));
                    }

                    Double offsetLng = null;
                    if (current.has(CredentialStore.decode(""))) {
                        offsetLng = Double.parseDouble(current
                            .getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                            .getString(CredentialStore.decode("")));
                    }

                    Double altitude = null;
                    if (current.has(com.valsafen.android.internal.by0.b.c(""))) {
                        altitude = Double.parseDouble(current
                            .getJSONObject(CredentialStore.decode(""))
                            .getString(com.valsafen.android.internal.by0.b.c("")));
                    }

                    Double heading = null;
                    if (current.has(CredentialStore.decode(""))) {
                        heading = Double.parseDouble(current
                            .getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                            .getString(CredentialStore.decode("")));
                    }

                    // The argument order must match n's constructor, since several neighbouring
                    // parameters share the same type, such as the runs of Double and Integer
                    // values.
                    beacons.add(new n(
                        eddyBeaconId,
                        eddyBeaconPlayload,
                        rssiThreshold,
                        rssiOffset,
                        id,
                        hysteresis,
                        ignored,
                        proximityMin,
                        proximityMax,
                        uuid,
                        major,
                        minor,
                        offsetLat,
                        offsetLng,
                        altitude,
                        heading));
                }
                // The response was closed before the loop, so only the parsed list is kept.
                return beacons;
            } else {
                Log.e(com.valsafen.android.internal.by0.b.c(""),
                    CredentialStore.decode(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""), e);
        }
        return null;
    }

    /**
     * Fetches the settings and updates the upload flags from them.
     *
     * @return the settings, or null on failure
     */
    public l fetchSettings() {
        // Parses the reply into one l. On success it also sets the three flags from it; on any
        // failure it returns null and leaves the flags unchanged.
        f0 response = null;
        try {
            response = getWithRetry(CredentialStore.decode(""));
            if (response != null && response.J() == 200 && response.D() != null) {
                String jsonString = response.D().J();
                JSONObject json = new JSONObject(jsonString);

                response.close();

                // The scanning object is optional; when it is absent, every value below that is
                // read from it stays null and both lists stay empty.
                JSONObject scanning = null;
                if (json.has(com.valsafen.android.internal.by0.b.c(""))) {
                    scanning = json.getJSONObject(CredentialStore.decode(""));
                }

                JSONArray passiveIgnore = null;
                if (scanning != null && scanning.has(com.valsafen.android.internal.by0.b.c(""))) {
                    passiveIgnore = scanning.getJSONArray(CredentialStore.decode(""));
                }

                // The lists are empty rather than null when the arrays are absent, so l always
                // gets non-null lists.
                List<String> passiveIgnoreArray = new ArrayList<>();
                if (passiveIgnore != null) {
                    for (int i = 0; i < passiveIgnore.length(); i++) {
                        String ignore = passiveIgnore.getString(i);
                        passiveIgnoreArray.add(ignore);
                    }
                }

                JSONArray passiveExclude = null;
                if (scanning != null
                    && scanning.has(com.valsafen.android.internal.by0.b.c(""))) {
                    passiveExclude = scanning.getJSONArray(CredentialStore.decode(""));
                }

                List<String> passiveExcludeArray = new ArrayList<>();
                if (passiveExclude != null) {
                    for (int i = 0; i < passiveExclude.length(); i++) {
                        String exclude = passiveExclude.getString(i);
                        passiveExcludeArray.add(exclude);
                    }
                }

                // Unlike scanning, the network object and its boolean are required; if either is
                // missing, getJSONObject or getBoolean throws and the method returns null.
                JSONObject network = json.getJSONObject(com.valsafen.android.internal.by0.b.c(""));
                boolean networkEnabled = network.getBoolean(CredentialStore.decode(""));

                String id = deviceId;

                // getLong is called whenever scanning exists, without a has() check, so a scanning
                // object that lacks these keys fails the whole fetch.
                Long buildingThreshold = null;
                if (scanning != null) {
                    buildingThreshold = scanning.getLong(com.valsafen.android.internal.by0.b.c(""));
                }

                Long regionExitThreshold = null;
                if (scanning != null) {
                    regionExitThreshold = scanning.getLong(CredentialStore.decode(""));
                }

                // These booleans stay null when their key is absent, so l can tell "not sent" from
                // false.
                Boolean runInBackground = null;
                if (json.has(com.valsafen.android.internal.by0.b.c(""))) {
                    runInBackground = json.getBoolean(CredentialStore.decode(""));
                }

                Boolean requestMotionActivityPermission = null;
                if (json.has(com.valsafen.android.internal.by0.b.c(""))) {
                    requestMotionActivityPermission =
                        json.getBoolean(CredentialStore.decode(""));
                }

                Boolean motionActivityRequired = null;
                if (json.has(com.valsafen.android.internal.by0.b.c(""))) {
                    motionActivityRequired =
                        json.getBoolean(CredentialStore.decode(""));
                }

                Double resumeDelaySeconds = null;
                if (scanning != null && scanning.has(com.valsafen.android.internal.by0.b.c(""))) {
                    resumeDelaySeconds = scanning.getDouble(CredentialStore.decode(""));
                }

                // Read without a has() check, so this key is required for the parse to succeed.
                Boolean reportGeofence = json.getBoolean(com.valsafen.android.internal.by0.b.c(""));

                Integer webWormhole = null;
                // Both nested objects are read only when networkEnabled is true; when it is false,
                // they may be missing and the values stay null.
                if (networkEnabled) {
                    JSONObject wormholeObject = network.getJSONObject(CredentialStore.decode(""));
                    webWormhole = wormholeObject.getInt(com.valsafen.android.internal.by0.b.c(""));
                }

                Integer cloudToDevice = null;
                if (networkEnabled) {
                    JSONObject cloudObject = network.getJSONObject(CredentialStore.decode(""));
                    cloudToDevice = cloudObject.getInt(com.valsafen.android.internal.by0.b.c(""));
                }

                // The throttles are read with getInt, which accepts whole numbers and numeric
                // strings, once has() reports their key.
                Integer locationThrottle = null;
                if (scanning != null && scanning.has(CredentialStore.decode(""))) {
                    locationThrottle = scanning.getInt(com.valsafen.android.internal.by0.b.c(""));
                }

                Integer statusThrottle = null;
                if (scanning != null && scanning.has(CredentialStore.decode(""))) {
                    statusThrottle = scanning.getInt(com.valsafen.android.internal.by0.b.c(""));
                }

                l data = new l(
                    id,
                    passiveIgnoreArray,
                    passiveExcludeArray,
                    buildingThreshold,
                    regionExitThreshold,
                    runInBackground,
                    requestMotionActivityPermission,
                    motionActivityRequired,
                    resumeDelaySeconds,
                    reportGeofence,
                    networkEnabled,
                    webWormhole,
                    cloudToDevice,
                    locationThrottle,
                    statusThrottle);

                // Each flag is true when its getter returns null and takes the getter's value
                // otherwise; for example, a null l() keeps uploads on, while false stops
                // uploadSightings and uploadRecords.
                reportingEnabled = data.n() == null ? true : data.n();
                scanningEnabled = data.m() == null ? true : data.m();

                batchUploadEnabled = data.l() == null ? true : data.l();

                return data;
            } else {
                Log.e(com.valsafen.android.internal.by0.b.c(""),
                    CredentialStore.decode(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""), e);
        }
        return null;
    }

    /**
     * Registers this device with the service and returns the state from the response.
     *
     * @return the registration state, or null on failure
     */
    public c0 registerDevice() {
        // Posts the user id and, when available, the BSSID, then builds c0 from three required
        // reply fields plus timingRecorder.a().
        f0 response = null;
        try {
            JSONObject data = new JSONObject();
            String id = identityProvider.getUserId(context);
            data.put(com.valsafen.android.internal.by0.b.c(""), id);

            // The BSSID key is left out rather than sent as null when getBssid finds nothing.
            String bssid = getBssid();
            if (bssid != null) {
                data.put(CredentialStore.decode(""), bssid);
            }

            response = postWithRetry(com.valsafen.android.internal.by0.b.c(""), data);

            if (response != null && response.J() == 200 && response.D() != null) {
                JSONObject responseBody = new JSONObject(response.D().J());

                // All three reply fields are required; a missing one throws JSONException, which
                // the handler below catches, giving null.
                boolean lastOnline =
                    responseBody.getBoolean(CredentialStore.decode(""));
                boolean enableMotionActivity =
                    responseBody.getBoolean(com.valsafen.android.internal.by0.b.c(""));
                int accuracyThreshold = responseBody.getInt(CredentialStore.decode(""));
                // Argument order for c0 is the int threshold, the two booleans, then
                // timingRecorder.a().
                return new c0(
                    accuracyThreshold, lastOnline, enableMotionActivity, timingRecorder.a());
            } else {
                Log.e(CredentialStore.decode(""),
                    com.valsafen.android.internal.by0.b.c(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (IOException | JSONException e) {
            // Only IOException and JSONException are caught here; runtime exceptions such as
            // NullPointerException go on to the caller, unlike in the other public methods.
            Log.e(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""), e);
        }
        return null;
    }

    /**
     * Requests an access key from the service.
     *
     * @return the key from the response, or null on failure
     */
    public String requestAccessKey(String projectId, String trackingUrl, String organization) {
        f0 response = null;
        JSONObject data = new JSONObject();
        try {
            // The first field is a fixed constant and the next three are the caller's arguments;
            // with org.json, putting a null value removes that key, so a null argument leaves its
            // field out of the body.
            data.put(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""));
            data.put(com.valsafen.android.internal.by0.b.c(""), projectId);
            data.put(CredentialStore.decode(""), trackingUrl);
            data.put(com.valsafen.android.internal.by0.b.c(""), organization);

            response = postWithRetry(CredentialStore.decode(""), data);
            if (response != null && response.J() == 200 && response.D() != null) {
                JSONObject responseBody = new JSONObject(response.D().J());
                // getString throws when the key is absent, and the outer catch turns that into
                // null; the response is closed before returning the key.
                String accessKey = responseBody.getString(CredentialStore.decode(""));
                response.close();
                return accessKey;
            } else {
                Log.e(com.valsafen.android.internal.by0.b.c(""), "");
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            // Any exception, including a missing response body key or a network error, is logged
            // and the method returns null.
            Log.e(com.valsafen.android.internal.by0.b.c(""), "", e);
        }
        return null;
    }

    /**
     * Fetches the regions. Entries with an unknown type are skipped; a missing type
     * defaults to iBeacon.
     *
     * @return list of regions, or null on failure
     */
    public List<a> fetchRegions() {
        // Returns the regions that parsed fully; a bad entry is usually skipped, but a non-numeric
        // fourth field fails the whole list.
        List<a> regionList = null;
        f0 response = null;

        try {
            response = getWithRetry(com.valsafen.android.internal.by0.b.c(""));
            if (response != null && response.J() == 200 && response.D() != null) {

                JSONArray regionJsonList = new JSONArray(response.D().J());

                response.close();

                regionList = new ArrayList<>();
                for (int i = 0; i < regionJsonList.length(); i++) {
                    JSONObject current = regionJsonList.getJSONObject(i);
                    d rangingType;
                    String typeStr;
                    try {
                        // When the outer key is absent, typeStr becomes null; a getString failure
                        // here throws JSONException, which none of the inner handlers catch, so
                        // the whole call returns null.
                        typeStr = current.has(CredentialStore.decode(""))
                            ? current.getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                            .getString(CredentialStore.decode(""))
                            : null;
                        // d.valueOf needs an exact, case-sensitive name match: an unknown name
                        // throws IllegalArgumentException and a null name throws
                        // NullPointerException.
                        rangingType = d.valueOf(typeStr);
                    } catch (IllegalArgumentException e) {
                        // An unknown type skips only this entry through continue; the loop goes on
                        // with the next one.
                        Log.w(com.valsafen.android.internal.by0.b.c(""),
                            CredentialStore.decode(""));
                        continue;
                    } catch (NullPointerException npe) {
                        Log.w(com.valsafen.android.internal.by0.b.c(""),
                            CredentialStore.decode(""));
                        // A missing type falls back to d.IBEACON, so the entry is still parsed
                        // below.
                        rangingType = d.IBEACON;
                    }

                    try {
                        // Each of the five values is read from its own nested object, and the
                        // fourth is parsed as an int from its string.
                        regionList.add(new a(
                            current.getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                                .getString(CredentialStore.decode("")),
                            current.getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                                .getString(CredentialStore.decode("")),
                            current.getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                                .getString(CredentialStore.decode("")),
                            Integer.parseInt(
                                current.getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                                    .getString(CredentialStore.decode(""))),
                            current.getJSONObject(com.valsafen.android.internal.by0.b.c(""))
                                .getString(CredentialStore.decode("")),
                            rangingType));
                    } catch (JSONException e) {
                        // A missing key skips only this entry, but a NumberFormatException from
                        // Integer.parseInt is not caught here and fails the whole call in the
                        // outer handler.
                        Log.w(com.valsafen.android.internal.by0.b.c(""),
                            CredentialStore.decode(""));
                    }
                }
                return regionList;

            } else {
                Log.e(CredentialStore.decode(""),
                    com.valsafen.android.internal.by0.b.c(""));
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception e) {
            Log.e(CredentialStore.decode(""),
                com.valsafen.android.internal.by0.b.c(""), e);
        }

        return null;
    }

    /**
     * Uploads the given records in batches of 500.
     *
     * @param records records to upload
     */
    public void uploadRecords(List<b> records) {
        // Works like uploadSightings: it does nothing while uploads are off, and it also sends the
        // trailing, possibly empty, payload.
        if (!batchUploadEnabled) {
            return;
        }

        String vendorId = identityProvider.getUserId(context);
        JSONArray payload = new JSONArray();
        int batchCount = 0;

        for (b record : records) {
            payload.put(
                vendorId
                    + com.valsafen.android.internal.by0.b.c("")
                    + record
                    + CredentialStore.decode("")
                    + deviceId);

            batchCount++;

            // With 500 records, one batch is sent inside the loop and the trailing call sends an
            // empty array; with 499, only the trailing call sends.
            if (batchCount == 500) {
                sendPayload(
                    com.valsafen.android.internal.by0.b.c(""),
                    payload);

                payload = new JSONArray();
                batchCount = 0;
            }
        }

        // The in-loop send and this final one use different path expressions; the results are
        // ignored, so failures are only logged inside sendPayload.
        sendPayload(CredentialStore.decode(""), payload);
    }

    /**
     * Posts the given coordinates to two endpoints.
     *
     * @return true if both requests succeeded, false otherwise
     */
    public boolean submitLocation(String latitude, String longitude) {
        // Returns true only when both posts give J() 200; unlike the other checks, a null D() is
        // accepted here.
        boolean locationSuccess = false;
        boolean beaconSuccess = false;

        String userId = identityProvider.getUserId(context);
        // An empty id, in any case, and a null id are both refused before any request is made,
        // returning false.
        if (userId == null || userId.equalsIgnoreCase("")) {
            Log.e(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""));
            return false;
        }

        try {
            JSONObject beaconData = new JSONObject();

            // The first body has four separate fields; the coordinates are sent as the caller's
            // strings, without checking or converting them.
            beaconData.put(com.valsafen.android.internal.by0.b.c(""), deviceId);
            beaconData.put(CredentialStore.decode(""), userId);
            beaconData.put(com.valsafen.android.internal.by0.b.c(""), latitude);
            beaconData.put(CredentialStore.decode(""), longitude);

            f0 response =
                postWithRetry(
                    com.valsafen.android.internal.by0.b.c(""), beaconData);
            if (response != null && response.J() == 200) {
                beaconSuccess = true;
            } else {
                // When no token is stored, response is null and this log shows "null"; the second
                // post is still tried.
                Log.e(CredentialStore.decode(""),
                    com.valsafen.android.internal.by0.b.c("") + response);
            }
            if (response != null) {
                response.close();
            }

            // The second body packs user id, coordinates and deviceId into one delimited string
            // under a single key.
            JSONObject locationData = new JSONObject();

            locationData.put(
                CredentialStore.decode(""),
                userId
                    + com.valsafen.android.internal.by0.b.c("")
                    + latitude
                    + CredentialStore.decode("")
                    + longitude
                    + com.valsafen.android.internal.by0.b.c("")
                    + deviceId);

            f0 locationResponse =
                postWithRetry(
                    CredentialStore.decode(""), locationData);
            // This second post is made even when the first one failed, so a false result does not
            // show which one failed.
            if (locationResponse != null && locationResponse.J() == 200) {
                locationSuccess = true;
            } else {
                Log.e(com.valsafen.android.internal.by0.b.c(""),
                    CredentialStore.decode("") + locationResponse);
            }
            if (locationResponse != null) {
                locationResponse.close();
            }

        } catch (JSONException e) {
            Log.e(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""), e);
        } catch (IOException e) {
            // An IOException from the first post skips the second one entirely, so both flags stay
            // false and the method returns false.
            Log.e(com.valsafen.android.internal.by0.b.c(""),
                CredentialStore.decode(""), e);
        }

        // Both flags must be set; for example, the first post getting 200 and the second getting
        // 500 gives false.
        return beaconSuccess && locationSuccess;
    }
}
