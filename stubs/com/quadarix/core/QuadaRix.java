// Stand-in for the venue-map SDK (com.quadarix.core), which is not served. The real SDK downloads
// the venue ("solution") of an API key from its maker's cloud and renders it; this one downloads
// the same data as JSON from the URL of the "quadarix.url" setting (the backend stand-in in runs and
// tests) and answers location queries from it. It draws nothing.
package com.quadarix.core;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * load clears the loaded flag, then a new thread fetches "/venue-map/" plus the URL-encoded key
 * under the quadarix.url base, parses floors, locations and connectors from the JSON, and builds
 * the venue, building and solution. A status other than 200 or any exception becomes an MIError.
 * finishLoad marks the load done under the waiting lock, then calls the given listener and every
 * listener queued by whenLoaded, all on that thread; after that, whenLoaded answers at once. The
 * venue reports a graph only when the JSON lists connectors, and getLocationsAsync answers on the
 * calling thread before it returns.
 */
public final class QuadaRix {
    public interface OnLoadListener {
        void onLoaded(MIError error);
    }

    public interface OnLocationsReadyListener {
        void onResult(List<MPLocation> locations, MIError error);
    }

    /** A place where one changes floor: an elevator or stairs serving some floors. */
    static final class Connector {
        final double lat;
        final double lng;
        final boolean stairs;
        final List<Integer> floors;

        Connector(double lat, double lng, boolean stairs, List<Integer> floors) {
            this.lat = lat;
            this.lng = lng;
            this.stairs = stairs;
            this.floors = floors;
        }
    }

    private static volatile List<MPLocation> locations = Collections.emptyList();
    private static volatile List<Connector> connectors = Collections.emptyList();
    private static volatile MPVenue venue;
    private static volatile MPBuilding building;
    private static volatile MPSolution solution;
    private static volatile MPPositionProvider positionProvider;
    private static boolean loaded;
    private static MIError loadError;
    private static final List<OnLoadListener> waiting = new ArrayList<>();

    private QuadaRix() {
    }

    /** Downloads the venue of apiKey on a thread of its own and reports the outcome there. */
    public static void load(String apiKey, OnLoadListener listener) {
        synchronized (waiting) {
            loaded = false;
            loadError = null;
        }
        new Thread(() -> {
            MIError outcome = null;
            try {
                URL url = new URL(System.getProperty("quadarix.url", "") + "/venue-map/"
                        + URLEncoder.encode(apiKey, "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                if (connection.getResponseCode() != 200) {
                    finishLoad(new MIError(connection.getResponseCode(), "Invalid API key"), listener);
                    return;
                }
                JSONObject venueMap = new JSONObject(read(connection.getInputStream()));
                locations = parseLocations(venueMap);
                connectors = parseConnectors(venueMap);
                JSONObject bounds = venueMap.getJSONObject("bounds");
                venue = new MPVenue(venueMap.getString("venueId"), new MPLatLngBounds(
                        new MPLatLng(bounds.getDouble("south"), bounds.getDouble("west")),
                        new MPLatLng(bounds.getDouble("north"), bounds.getDouble("east"))),
                        venueMap.optString("administrativeId", venueMap.getString("venueId")),
                        venueMap.optInt("defaultFloor", 0), !connectors.isEmpty());
                building = new MPBuilding(parseFloors(venueMap));
                solution = new MPSolution();
            } catch (Exception e) {
                outcome = new MIError(-1, String.valueOf(e.getMessage()));
            }
            finishLoad(outcome, listener);
        }).start();
    }

    private static void finishLoad(MIError error, OnLoadListener listener) {
        List<OnLoadListener> ready;
        synchronized (waiting) {
            loaded = true;
            loadError = error;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (listener != null) {
            listener.onLoaded(error);
        }
        for (OnLoadListener each : ready) {
            each.onLoaded(error);
        }
    }

    /** Reports the outcome of the last load once it is known (at once when it already is). */
    static void whenLoaded(OnLoadListener listener) {
        MIError error;
        synchronized (waiting) {
            if (!loaded) {
                waiting.add(listener);
                return;
            }
            error = loadError;
        }
        listener.onLoaded(error);
    }

    /** Whether a venue has been downloaded. */
    public static boolean isReady() {
        return venue != null;
    }

    /** The loaded venue's settings, or null before a venue is loaded. */
    public static MPSolution getSolution() {
        return solution;
    }

    /** The source of the user's position that the map shows; null for none. */
    public static void setPositionProvider(MPPositionProvider provider) {
        positionProvider = provider;
    }

    public static MPPositionProvider getPositionProvider() {
        return positionProvider;
    }

    static MPBuilding getBuilding() {
        return building;
    }

    static MPVenue getVenue() {
        return venue;
    }

    static List<MPLocation> getLocations() {
        return locations;
    }

    /**
     * The loaded locations whose name or an alias holds query (ignoring case), inside bounds when
     * given, at most take of them, in the venue's order.
     */
    public static void getLocationsAsync(String query, MPLatLngBounds bounds, int take, OnLocationsReadyListener listener) {
        String needle = query.toLowerCase(Locale.ROOT);
        List<MPLocation> found = new ArrayList<>();
        for (MPLocation location : locations) {
            if (found.size() >= take) {
                break;
            }
            if (matches(location, needle) && (bounds == null || bounds.contains(location.getPoint().getLatLng()))) {
                found.add(location);
            }
        }
        listener.onResult(found, null);
    }

    public static MPLocation getLocationById(String locationId) {
        for (MPLocation location : locations) {
            if (location.getLocationId().equals(locationId)) {
                return location;
            }
        }
        return null;
    }

    /** The loaded locations of the venue with this administrative id. */
    public static List<MPLocation> getVenueLocations(String administrativeId) {
        MPVenue loaded = venue;
        return loaded != null && loaded.getAdministrativeId().equals(administrativeId) ? locations : Collections.emptyList();
    }

    public static MPVenue getVenueById(String venueId) {
        MPVenue loaded = venue;
        return loaded != null && loaded.getVenueId().equals(venueId) ? loaded : null;
    }

    static List<Connector> getConnectors() {
        return connectors;
    }

    private static boolean matches(MPLocation location, String needle) {
        if (location.getName().toLowerCase(Locale.ROOT).contains(needle)) {
            return true;
        }
        if (location.getAliases() != null) {
            for (String alias : location.getAliases()) {
                if (alias.toLowerCase(Locale.ROOT).contains(needle)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<MPLocation> parseLocations(JSONObject venueMap) throws Exception {
        JSONArray floors = venueMap.getJSONArray("floors");
        JSONArray items = venueMap.getJSONArray("locations");
        List<MPLocation> parsed = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONArray aliasArray = item.optJSONArray("aliases");
            String[] aliases = null;
            if (aliasArray != null) {
                aliases = new String[aliasArray.length()];
                for (int a = 0; a < aliases.length; a++) {
                    aliases[a] = aliasArray.getString(a);
                }
            }
            int floor = item.getInt("floor");
            String floorName = null;
            for (int f = 0; f < floors.length(); f++) {
                if (floors.getJSONObject(f).getInt("index") == floor) {
                    floorName = floors.getJSONObject(f).optString("name", null);
                }
            }
            parsed.add(new MPLocation(item.getString("id"), item.getString("name"), aliases,
                    item.optString("externalId", null), floorName, floor,
                    new MPPoint(item.getDouble("lat"), item.getDouble("lng"), floor)));
        }
        return Collections.unmodifiableList(parsed);
    }

    private static List<MPFloor> parseFloors(JSONObject venueMap) throws Exception {
        JSONArray floors = venueMap.getJSONArray("floors");
        List<MPFloor> parsed = new ArrayList<>();
        for (int f = 0; f < floors.length(); f++) {
            JSONObject floor = floors.getJSONObject(f);
            parsed.add(new MPFloor(floor.getInt("index"), floor.optString("name", String.valueOf(floor.getInt("index")))));
        }
        return Collections.unmodifiableList(parsed);
    }

    private static List<Connector> parseConnectors(JSONObject venueMap) throws Exception {
        JSONArray items = venueMap.optJSONArray("connectors");
        List<Connector> parsed = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONArray floorArray = item.getJSONArray("floors");
            List<Integer> floors = new ArrayList<>();
            for (int f = 0; f < floorArray.length(); f++) {
                floors.add(floorArray.getInt(f));
            }
            parsed.add(new Connector(item.getDouble("lat"), item.getDouble("lng"), "stairs".equals(item.getString("type")), floors));
        }
        return Collections.unmodifiableList(parsed);
    }

    private static String read(InputStream input) throws Exception {
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
