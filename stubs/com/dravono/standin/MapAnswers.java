// Part of the backend stand-in: the venue-map cloud's answer that the venue-map SDK stand-in
// (com.quadarix.core.QuadaRix) downloads, the floors and locations of the venue of an API key,
// from the seed's "venueMaps"; and the app API's answer for an event's place that a venue map
// location points at (by its external id, a base64 "Location_<id>" or "MeetingPlace_<id>"), from
// the seed's "eventPlaces" (or, for a meeting's place, "meetingPlaces") with the exhibitors whose
// places hold it.
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class MapAnswers {
    private final JSONArray venueMaps;
    private final JSONArray places;
    private final JSONArray meetingPlaces;
    private final JSONArray exhibitors;

    MapAnswers(JSONObject seed) {
        JSONArray maps = seed.optJSONArray("venueMaps");
        venueMaps = maps != null ? maps : new JSONArray();
        JSONArray eventPlaces = seed.optJSONArray("eventPlaces");
        places = eventPlaces != null ? eventPlaces : new JSONArray();
        JSONArray meetings = seed.optJSONArray("meetingPlaces");
        meetingPlaces = meetings != null ? meetings : new JSONArray();
        JSONArray seeded = seed.optJSONArray("exhibitors");
        exhibitors = seeded != null ? seeded : new JSONArray();
    }

    /** The venue map whose API key is apiKey, or null for an unknown key. */
    JSONObject venueMap(String apiKey) throws JSONException {
        return SeedJson.find(venueMaps, "apiKey", apiKey);
    }

    static boolean handles(String operation) {
        return operation.equals("Location");
    }

    JSONObject answer(String operation, JSONObject variables) throws JSONException, CoreApiAnswers.Refusal {
        String placeId = plainId(variables.getString("externalId"));
        JSONObject place = SeedJson.find(places, "id", placeId);
        if (place == null) {
            place = SeedJson.find(meetingPlaces, "id", placeId);
        }
        if (place == null || !place.getString("eventId").equals(variables.getString("eventId"))) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such place");
        }
        JSONArray found = new JSONArray();
        for (int i = 0; i < exhibitors.length(); i++) {
            JSONObject exhibitor = exhibitors.getJSONObject(i);
            JSONArray exhibitorPlaces = exhibitor.optJSONArray("places");
            if (exhibitorPlaces != null && SeedJson.find(exhibitorPlaces, "id", placeId) != null) {
                found.put(new JSONObject().put("id", exhibitor.getString("id")).put("website", exhibitor.optString("website"))
                        .put("description", exhibitor.optString("description")));
            }
        }
        return new JSONObject().put("location", new JSONObject().put("name", place.getString("name"))
                .put("address", place.optString("address")).put("exhibitors", found));
    }

    /** The seed's id within an external id ("Exhibitor_exhibitor-1" in base64 gives exhibitor-1); any other id as it is. */
    static String plainId(String id) {
        try {
            String decoded = new String(java.util.Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
            int separator = decoded.indexOf('_');
            return decoded.matches("(Exhibitor|Location|MeetingPlace)_.+") ? decoded.substring(separator + 1) : id;
        } catch (IllegalArgumentException e) {
            return id;
        }
    }
}
