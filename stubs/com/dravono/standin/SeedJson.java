// The stand-in's reading of its seeded store (stubs/backend-seed.json), shared by the answers classes:
// a top-level list, a value in a list of ids, an entry by one of its fields, whether an event's item
// belongs to the event or community that a request names.
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SeedJson {
    private SeedJson() {
    }

    /** The entries of the seed's top-level list [key], none when it has no such list. */
    static List<JSONObject> list(JSONObject seed, String key) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        JSONArray array = seed.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }

    /** Where [value] stands in [values], -1 when it does not (or there are no values). */
    static int indexOf(JSONArray values, String value) {
        for (int i = 0; values != null && i < values.length(); i++) {
            if (value.equals(values.optString(i))) {
                return i;
            }
        }
        return -1;
    }

    static boolean contains(JSONArray values, String value) {
        return indexOf(values, value) >= 0;
    }

    /** The first entry of [items] whose [key] is [value], or null. */
    static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** Whether an item of [eventId] belongs to the event or, with no event named, the community that [variables] name. */
    static boolean inContext(Map<String, JSONObject> eventsById, String eventId, JSONObject variables) {
        if (!variables.isNull("eventId") && variables.has("eventId")) {
            return eventId.equals(variables.optString("eventId"));
        }
        JSONObject event = eventsById.get(eventId);
        return event != null && event.optString("communityId").equals(variables.optString("communityId"));
    }
}
