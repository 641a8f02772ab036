// The stand-in backend's answer to the person screen's PersonProfile operation: one user as the
// caller sees them in an event (or outside any event), computed from the seeded store ("users",
// "connections", "connectionRequests" in stubs/backend-seed.json). Outside any event, two users are
// connected when they are in some event. Contact details (email, phones, website, addresses) are only
// given to the person themself and to their connections, as the backend does; the photo and social
// links to anyone. The profile's custom fields ("profileFields", with a choice's options and a
// field's limit) come with the user's answers, a media field's as its uploaded file ("files", served under the stand-in's address).
// BlockUser keeps who blocked whom
// ("blocks", made on first use); a blocked person's profile tells the blocker so. A profile lists the
// exhibitors whose team the person is on ("exhibitors", in the event when one is named), each
// bookmarked or not by the caller. ConnectedEvents gives the events in which the caller is connected
// with a person, in the order of "connections".
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import static com.dravono.standin.SeedJson.list;

final class PersonAnswers {
    private final JSONObject seed;
    private final Function<String, JSONObject> userById;
    private final PeopleAnswers people;
    private final Supplier<String> baseUrl;

    PersonAnswers(JSONObject seed, Function<String, JSONObject> userById, PeopleAnswers people, Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = seed;
        this.userById = userById;
        this.people = people;
    }

    static boolean handles(String operation) {
        return operation.equals("PersonProfile") || operation.equals("BlockUser") || operation.equals("ConnectedEvents");
    }

    JSONObject answer(String operation, JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        synchronized (seed) {
            if (operation.equals("BlockUser")) {
                return block(variables.getString("userId"), userId);
            }
            if (operation.equals("ConnectedEvents")) {
                return new JSONObject().put("connectedEvents", connectedEvents(variables.getString("userId"), userId));
            }
            return person(variables, userId);
        }
    }

    private JSONObject block(String personId, String userId) throws JSONException, CoreApiAnswers.Refusal {
        if (userById.apply(personId) == null) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such user");
        }
        if (personId.equals(userId)) {
            throw new CoreApiAnswers.Refusal("BAD_USER_INPUT", "You cannot block yourself");
        }
        if (!isBlocked(userId, personId)) {
            if (!seed.has("blocks")) {
                seed.put("blocks", new JSONArray());
            }
            seed.getJSONArray("blocks").put(new JSONObject().put("userId", userId).put("blockedUserId", personId));
        }
        return new JSONObject().put("blockUser", true);
    }

    private JSONArray exhibitors(String personId, String eventId, String userId) throws JSONException {
        JSONArray exhibitors = new JSONArray();
        for (JSONObject exhibitor : list(seed, "exhibitors")) {
            if (SeedJson.contains(exhibitor.optJSONArray("members"), personId) && (eventId == null || eventId.equals(exhibitor.optString("eventId")))) {
                exhibitors.put(new JSONObject().put("id", exhibitor.getString("id")).put("name", exhibitor.getString("name"))
                        .put("booth", exhibitor.opt("booth")).put("isBookmarked", SeedJson.contains(exhibitor.optJSONArray("bookmarkedBy"), userId)));
            }
        }
        return exhibitors;
    }

    private JSONArray connectedEvents(String personId, String userId) throws JSONException {
        JSONArray events = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (JSONObject connection : list(seed, "connections")) {
            String eventId = connection.optString("eventId");
            JSONObject event = SeedJson.find(seed.getJSONArray("events"), "id", eventId);
            if (event != null && seen.add(eventId) && "CONNECTED".equals(people.connectionStatus(eventId, userId, personId))) {
                events.put(new JSONObject().put("id", eventId).put("title", event.optString("title")));
            }
        }
        return events;
    }

    /** Whether [userId] blocked [personId]. */
    private boolean isBlocked(String userId, String personId) throws JSONException {
        for (JSONObject block : list(seed, "blocks")) {
            if (block.optString("userId").equals(userId) && block.optString("blockedUserId").equals(personId)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject person(JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        String personId = variables.getString("userId");
        JSONObject user = userById.apply(personId);
        if (user == null) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such user");
        }
        String eventId = variables.isNull("eventId") ? null : variables.optString("eventId", null);
        boolean self = personId.equals(userId);
        String status = self ? "SELF" : eventId != null ? people.connectionStatus(eventId, userId, personId) : "NONE";
        if (eventId == null && !self) {
            for (JSONObject connection : list(seed, "connections")) {
                if ("CONNECTED".equals(people.connectionStatus(connection.optString("eventId"), userId, personId))) {
                    status = "CONNECTED";
                }
            }
        }
        boolean contact = self || "CONNECTED".equals(status);
        return new JSONObject().put("person", new JSONObject()
                .put("id", personId)
                .put("firstName", user.optString("firstName"))
                .put("lastName", user.optString("lastName"))
                .put("jobTitle", user.opt("jobTitle"))
                .put("company", user.opt("company"))
                .put("biography", user.opt("biography"))
                .put("email", contact ? user.opt("email") : JSONObject.NULL)
                .put("phones", contact ? user.opt("phones") : JSONObject.NULL)
                .put("website", contact ? user.opt("website") : JSONObject.NULL)
                .put("addresses", contact ? user.opt("addresses") : JSONObject.NULL)
                .put("photoUrl", user.opt("photoUrl"))
                .put("socialNetworks", user.opt("socialNetworks"))
                .put("connectionStatus", status)
                .put("customFields", customFields(user))
                .put("isBlocked", isBlocked(userId, personId))
                .put("exhibitors", exhibitors(personId, eventId, userId)));
    }

    /** The profile's custom fields ("profileFields") with the user's answers; a media field's answer is an uploaded file ("files"). */
    private JSONArray customFields(JSONObject user) throws JSONException {
        JSONArray result = new JSONArray();
        JSONObject values = user.optJSONObject("customFields");
        for (JSONObject definition : list(seed, "profileFields")) {
            Object value = values != null && !values.isNull(definition.getString("id")) ? values.opt(definition.getString("id")) : null;
            JSONObject file = null;
            for (JSONObject uploaded : list(seed, "files")) {
                if ("MEDIA".equals(definition.optString("type")) && uploaded.getString("id").equals(String.valueOf(value))) {
                    file = new JSONObject().put("id", uploaded.getString("id")).put("name", uploaded.getString("name")).put("url", baseUrl.get() + uploaded.getString("url"));
                }
            }
            result.put(new JSONObject().put("id", definition.getString("id")).put("name", definition.getString("name"))
                    .put("type", definition.optString("type")).put("section", definition.opt("section"))
                    .put("options", definition.opt("options")).put("limit", definition.optInt("limit"))
                    .put("value", value != null ? String.valueOf(value) : JSONObject.NULL).put("file", file != null ? file : JSONObject.NULL));
        }
        return result;
    }
}
