// The stand-in backend's answers to meeting requests: the free slots of an event for the people and
// exhibitors a meeting is requested with, and requesting a meeting in one of them. A time is free when
// each person asked has an open slot then ("meetingSlots"), it has not begun, and neither the viewer
// nor anyone asked (nor the exhibitor) has a meeting then that they did not decline ("agenda",
// "meetings"); its places are the event's meeting places ("meetingPlaces") that no meeting then takes.
// A request adds the meeting to the store, accepted by the viewer and waiting for the others' answers,
// so it shows in their meeting requests (RequestAnswers). BackendStandIn routes these operation names here.
package com.dravono.standin;

import static com.dravono.standin.SeedJson.contains;
import static com.dravono.standin.SeedJson.find;
import static com.dravono.standin.SeedJson.list;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

final class SlotAnswers {
    private final JSONObject seed;
    private final Function<String, JSONObject> userById;

    SlotAnswers(JSONObject seed, Function<String, JSONObject> userById) {
        this.seed = seed;
        this.userById = userById;
    }

    static boolean handles(String operation) {
        return operation.equals("FreeMeetingSlots") || operation.equals("RequestMeeting");
    }

    JSONObject answer(String operation, JSONObject variables, String viewerId) throws JSONException, CoreApiAnswers.Refusal {
        synchronized (seed) {
            String eventId = variables.optString("eventId");
            JSONArray people = variables.optJSONArray("personIds") != null ? variables.getJSONArray("personIds") : new JSONArray();
            if (operation.equals("RequestMeeting")) {
                return new JSONObject().put("requestMeeting", request(eventId, variables, people, viewerId));
            }
            String exhibitorId = variables.optJSONArray("exhibitorIds") != null ? variables.getJSONArray("exhibitorIds").optString(0, null) : null;
            Instant from = Instant.parse(variables.getString("from"));
            Instant to = Instant.parse(variables.getString("to"));
            List<JSONObject> free = new ArrayList<>();
            for (JSONObject slot : list(seed, "meetingSlots")) {
                Instant start = Instant.parse(slot.getString("startsAt"));
                if (!start.isBefore(from) && start.isBefore(to) && isFree(slot, eventId, people, exhibitorId, viewerId)) {
                    free.add(slot);
                }
            }
            free.sort(Comparator.comparing(slot -> slot.optString("startsAt")));
            int first = variables.optInt("first", free.size());
            int offset = variables.isNull("after") ? 0 : Integer.parseInt(variables.getString("after"));
            JSONArray items = new JSONArray();
            for (int i = offset; i < Math.min(free.size(), offset + first); i++) {
                JSONObject slot = free.get(i);
                items.put(new JSONObject().put("id", slot.getString("id")).put("startsAt", slot.getString("startsAt"))
                        .put("endsAt", slot.getString("endsAt")).put("places", freePlaces(eventId, slot)));
            }
            return new JSONObject().put("freeMeetingSlots", new JSONObject().put("items", items)
                    .put("endCursor", offset + first < free.size() ? String.valueOf(offset + first) : JSONObject.NULL));
        }
    }

    /** Whether [slot] is an open slot of the first person asked at a time when all asked are free. */
    private boolean isFree(JSONObject slot, String eventId, JSONArray people, String exhibitorId, String viewerId) throws JSONException {
        if (people.length() == 0 || !eventId.equals(slot.optString("eventId")) || !people.getString(0).equals(slot.optString("userId"))
                || !Instant.parse(slot.getString("startsAt")).isAfter(Instant.now())) {
            return false;
        }
        for (int p = 0; p < people.length(); p++) {
            if (openSlot(eventId, people.getString(p), slot) == null) {
                return false;
            }
        }
        for (JSONObject times : list(seed.getJSONObject("agenda"), "meetings")) {
            JSONObject meeting = find(seed.getJSONArray("meetings"), "id", times.getString("meetingId"));
            if (meeting == null || !eventId.equals(meeting.optString("eventId")) || !overlaps(times, slot)) {
                continue;
            }
            JSONObject answers = times.getJSONObject("status");
            if (exhibitorId != null && exhibitorId.equals(meeting.optString("exhibitorId"))) {
                return false;
            }
            for (String busy : names(answers)) {
                if (!"DECLINED".equals(answers.getString(busy)) && (busy.equals(viewerId) || contains(people, busy))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The open slot of [userId] at the times of [slot], or null. */
    private JSONObject openSlot(String eventId, String userId, JSONObject slot) throws JSONException {
        for (JSONObject other : list(seed, "meetingSlots")) {
            if (eventId.equals(other.optString("eventId")) && userId.equals(other.optString("userId")) && other.optBoolean("available")
                    && other.getString("startsAt").equals(slot.getString("startsAt")) && other.getString("endsAt").equals(slot.getString("endsAt"))) {
                return other;
            }
        }
        return null;
    }

    /** The meeting places of [eventId] that no meeting at the times of [slot] takes. */
    private JSONArray freePlaces(String eventId, JSONObject slot) throws JSONException {
        JSONArray places = new JSONArray();
        for (JSONObject place : list(seed, "meetingPlaces")) {
            boolean taken = false;
            for (JSONObject times : list(seed.getJSONObject("agenda"), "meetings")) {
                JSONObject meeting = find(seed.getJSONArray("meetings"), "id", times.getString("meetingId"));
                JSONObject at = meeting != null ? meeting.optJSONObject("place") : null;
                taken |= at != null && place.getString("name").equals(at.optString("name")) && overlaps(times, slot);
            }
            if (eventId.equals(place.optString("eventId")) && !taken) {
                places.put(new JSONObject().put("id", place.getString("id")).put("name", place.getString("name")));
            }
        }
        return places;
    }

    /** Adds a meeting in the free slot asked for, with the viewer as its organizer and the others invited. */
    private JSONObject request(String eventId, JSONObject variables, JSONArray people, String viewerId)
            throws JSONException, CoreApiAnswers.Refusal {
        String exhibitorId = variables.isNull("exhibitorId") ? null : variables.getString("exhibitorId");
        JSONObject slot = find(seed.getJSONArray("meetingSlots"), "id", variables.getString("slotId"));
        if (slot == null || !isFree(slot, eventId, people, exhibitorId, viewerId)) {
            throw new CoreApiAnswers.Refusal("SLOT_TAKEN", "The slot is no longer free");
        }
        String meetingId = "meeting-" + (seed.getJSONArray("meetings").length() + 1);
        JSONArray participants = new JSONArray().put(viewerId);
        JSONObject answers = new JSONObject().put(viewerId, "ACCEPTED");
        List<String> names = new ArrayList<>();
        for (int p = 0; p < people.length(); p++) {
            JSONObject user = userById.apply(people.getString(p));
            participants.put(people.getString(p));
            answers.put(people.getString(p), "PENDING");
            names.add(user.getString("firstName") + " " + user.getString("lastName"));
        }
        JSONObject meeting = new JSONObject().put("id", meetingId).put("eventId", eventId).put("participants", participants)
                .put("organizer", viewerId).put("exhibitorId", exhibitorId);
        JSONObject place = variables.isNull("placeId") ? null : find(seed.getJSONArray("meetingPlaces"), "id", variables.getString("placeId"));
        if (place != null) {
            meeting.put("place", new JSONObject().put("name", place.getString("name")));
        }
        JSONObject exhibitor = exhibitorId != null ? find(seed.getJSONArray("exhibitors"), "id", exhibitorId) : null;
        seed.getJSONArray("meetings").put(meeting);
        seed.getJSONObject("agenda").getJSONArray("meetings").put(new JSONObject().put("meetingId", meetingId)
                .put("title", (exhibitor != null ? exhibitor.getString("name") + " with " : "Meeting with ") + String.join(", ", names))
                .put("startsAt", slot.getString("startsAt")).put("endsAt", slot.getString("endsAt")).put("status", answers)
                .put("createdAt", Instant.now().toString()).put("seen", false));
        return new JSONObject().put("id", meetingId);
    }

    private static boolean overlaps(JSONObject times, JSONObject slot) throws JSONException {
        return Instant.parse(times.getString("startsAt")).isBefore(Instant.parse(slot.getString("endsAt")))
                && Instant.parse(times.getString("endsAt")).isAfter(Instant.parse(slot.getString("startsAt")));
    }

    private static List<String> names(JSONObject object) {
        List<String> names = new ArrayList<>();
        object.keys().forEachRemaining(names::add);
        return names;
    }
}
