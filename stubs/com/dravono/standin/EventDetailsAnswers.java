// The stand-in's answer to the EventDetails operation (the event's dates and community, with the
// signed-in user's person in it: its exhibitors and groups), computed from the seeded store.
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class EventDetailsAnswers {
    private final JSONObject seed;
    private final Map<String, JSONObject> eventsById;

    EventDetailsAnswers(JSONObject seed, Map<String, JSONObject> eventsById) {
        this.seed = seed;
        this.eventsById = eventsById;
    }

    static boolean handles(String operation) {
        return operation.equals("EventDetails");
    }

    JSONObject answer(JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        JSONObject event = eventsById.get(variables.optString("eventId"));
        if (event == null) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such event");
        }
        String eventId = event.getString("id");
        JSONObject details = new JSONObject()
                .put("id", eventId)
                .put("slug", event.optString("slug"))
                .put("beginsAt", event.getString("beginsAt"))
                .put("endsAt", event.getString("endsAt"))
                .put("timezone", event.optString("timezone"))
                .put("community", event.has("communityId") ? new JSONObject().put("id", event.getString("communityId")) : JSONObject.NULL);
        JSONObject person = null;
        JSONArray people = seed.optJSONArray("eventPeople");
        for (int i = 0; people != null && i < people.length(); i++) {
            JSONObject candidate = people.getJSONObject(i);
            if (eventId.equals(candidate.optString("eventId")) && userId.equals(candidate.optString("userId"))) {
                person = new JSONObject()
                        .put("id", candidate.getString("id"))
                        .put("memberOfExhibitors", memberOf("exhibitors", eventId, userId))
                        .put("memberOfGroups", memberOf("groups", eventId, userId));
            }
        }
        return new JSONObject().put("event", details.put("eventPerson", person != null ? person : JSONObject.NULL));
    }

    /** The seeded items of the given kind in the event that list the user among their members. */
    private JSONArray memberOf(String kind, String eventId, String userId) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray items = seed.optJSONArray(kind);
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONArray members = item.optJSONArray("members");
            if (!eventId.equals(item.optString("eventId")) || members == null) {
                continue;
            }
            for (int j = 0; j < members.length(); j++) {
                if (userId.equals(members.optString(j))) {
                    result.put(new JSONObject().put("id", item.getString("id")).put("name", item.getString("name")));
                    break;
                }
            }
        }
        return result;
    }
}
