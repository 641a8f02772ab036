// Part of the backend stand-in: the venue-map cloud's answer that the venue-map SDK stand-in
// (com.quadarix.core.QuadaRix) downloads, the floors and locations of the venue of an API key,
// from the seed's "venueMaps".
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MapAnswers {
    private final JSONArray venueMaps;

    MapAnswers(JSONObject seed) {
        JSONArray maps = seed.optJSONArray("venueMaps");
        venueMaps = maps != null ? maps : new JSONArray();
    }

    /** The venue map whose API key is apiKey, or null for an unknown key. */
    JSONObject venueMap(String apiKey) throws JSONException {
        return SeedJson.find(venueMaps, "apiKey", apiKey);
    }
}
