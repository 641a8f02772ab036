// The stand-in's answers to the app's meeting operations: the upcoming meetings of a person or of an
// exhibitor at an event, the viewer's meetings with a person, one meeting with its place, organizer and participants' answers, cancelling
// a meeting (its organizer) and rating it (a participant). Computed from the seeded store (the "meetings" with their participants and
// exhibitor, their times and each participant's answer in "agenda", "users", "eventPeople",
// "exhibitors" in stubs/backend-seed.json, and a place's map view from "venueMaps"); answers given through RespondToMeetingInvitation show at
// once, as both read the same store. A viewer who declined keeps her invitation open and may still accept. BackendStandIn routes these operation names here.
package com.dravono.standin;

import static com.dravono.standin.SeedJson.find;
import static com.dravono.standin.SeedJson.indexOf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MeetingAnswers {
    private final JSONArray meetings;
    private final JSONArray agendaMeetings;
    private final JSONArray users;
    private final JSONArray eventPeople;
    private final JSONArray exhibitors;
    private final JSONArray venueMaps;
    private final Map<String, JSONObject> eventsById;

    MeetingAnswers(JSONObject seed, Map<String, JSONObject> eventsById) {
        meetings = seed.optJSONArray("meetings") != null ? seed.optJSONArray("meetings") : new JSONArray();
        JSONObject agenda = seed.optJSONObject("agenda");
        agendaMeetings = agenda != null && agenda.optJSONArray("meetings") != null ? agenda.optJSONArray("meetings") : new JSONArray();
        users = seed.optJSONArray("users") != null ? seed.optJSONArray("users") : new JSONArray();
        eventPeople = seed.optJSONArray("eventPeople") != null ? seed.optJSONArray("eventPeople") : new JSONArray();
        exhibitors = seed.optJSONArray("exhibitors") != null ? seed.optJSONArray("exhibitors") : new JSONArray();
        venueMaps = seed.optJSONArray("venueMaps") != null ? seed.optJSONArray("venueMaps") : new JSONArray();
        this.eventsById = eventsById;
    }

    static boolean handles(String operation) {
        return operation.equals("UpcomingMeetings") || operation.equals("Meeting")
                || operation.equals("CancelMeeting") || operation.equals("RateMeeting") || operation.equals("MeetingsWith");
    }

    /** The meetings of the person or exhibitor that have not ended, by start; a declined one drops out. */
    synchronized JSONObject answer(String operation, JSONObject variables, String viewerId)
            throws JSONException, CoreApiAnswers.Refusal {
        if (operation.equals("MeetingsWith")) {
            return meetingsWith(variables.getString("userId"), variables.getString("eventId"), viewerId);
        }
        if (!operation.equals("UpcomingMeetings")) {
            return meetingOperation(operation, variables, viewerId);
        }
        String eventId = variables.optString("eventId");
        JSONObject event = eventsById.get(eventId);
        if (event == null) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such event");
        }
        String exhibitorId = variables.isNull("exhibitorId") ? null : variables.optString("exhibitorId", null);
        String subjectId = variables.isNull("userId") ? viewerId : variables.optString("userId", viewerId);
        if (exhibitorId != null) {
            JSONObject exhibitor = find(exhibitors, "id", exhibitorId);
            if (exhibitor == null || indexOf(exhibitor.optJSONArray("members"), viewerId) < 0) {
                throw new CoreApiAnswers.Refusal("FORBIDDEN", "Not a member of exhibitor " + exhibitorId);
            }
        }
        Instant now = Instant.now();
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < meetings.length(); i++) {
            JSONObject meeting = meetings.getJSONObject(i);
            JSONObject times = find(agendaMeetings, "meetingId", meeting.getString("id"));
            JSONArray participants = meeting.getJSONArray("participants");
            boolean concerned = exhibitorId != null
                    ? exhibitorId.equals(meeting.optString("exhibitorId"))
                    : indexOf(participants, subjectId) >= 0;
            if (times == null || !eventId.equals(meeting.getString("eventId")) || !concerned
                    || !Instant.parse(times.getString("endsAt")).isAfter(now)) {
                continue;
            }
            JSONObject answers = times.getJSONObject("status");
            String status = answers.optString(viewerId, answers.optString(subjectId, "ACCEPTED"));
            if (status.equals("DECLINED")) {
                continue;
            }
            JSONArray names = new JSONArray();
            for (int p = 0; p < participants.length(); p++) {
                JSONObject user = find(users, "id", participants.getString(p));
                if (user != null && !participants.getString(p).equals(viewerId)) {
                    names.put(user.optString("firstName") + " " + user.optString("lastName"));
                }
            }
            JSONObject item = new JSONObject()
                    .put("id", meeting.getString("id"))
                    .put("eventId", eventId)
                    .put("title", times.getString("title"))
                    .put("startsAt", times.getString("startsAt"))
                    .put("endsAt", times.getString("endsAt"))
                    .put("timeZone", event.optString("timezone", "UTC"))
                    .put("status", status)
                    .put("participants", names);
            if (status.equals("PENDING") && answers.has(viewerId)) {
                item.put("invitation", new JSONObject().put("id", "invitation-" + meeting.getString("id") + "-" + viewerId));
            }
            items.add(item);
        }
        items.sort(Comparator.comparing(item -> Instant.parse(item.optString("startsAt"))));
        JSONObject result = new JSONObject().put("items", new JSONArray(items));
        for (int i = 0; i < eventPeople.length(); i++) {
            JSONObject person = eventPeople.getJSONObject(i);
            if (eventId.equals(person.optString("eventId")) && subjectId.equals(person.optString("userId"))) {
                result.put("eventPerson", new JSONObject().put("id", person.getString("id")));
            }
        }
        return new JSONObject().put("meetings", result);
    }

    /** One meeting of the viewer: reading it, cancelling it (its organizer only) or rating it once it is over. */
    private JSONObject meetingOperation(String operation, JSONObject variables, String viewerId)
            throws JSONException, CoreApiAnswers.Refusal {
        String meetingId = variables.optString("meetingId");
        JSONObject meeting = find(meetings, "id", meetingId);
        JSONObject times = find(agendaMeetings, "meetingId", meetingId);
        if (meeting == null || times == null || indexOf(meeting.getJSONArray("participants"), viewerId) < 0) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such meeting " + meetingId);
        }
        if (operation.equals("CancelMeeting")) {
            if (!viewerId.equals(meeting.optString("organizer"))) {
                throw new CoreApiAnswers.Refusal("FORBIDDEN", "Only the organizer can cancel meeting " + meetingId);
            }
            meeting.put("status", "CANCELED");
        } else if (operation.equals("RateMeeting")) {
            if (Instant.parse(times.getString("endsAt")).isAfter(Instant.now())) {
                throw new CoreApiAnswers.Refusal("BAD_REQUEST", "Meeting " + meetingId + " is not over");
            }
            if (meeting.optJSONObject("ratings") == null) {
                meeting.put("ratings", new JSONObject());
            }
            meeting.getJSONObject("ratings").put(viewerId, variables.getString("rating"));
        }
        return new JSONObject().put("meeting", meetingItem(meeting, times, viewerId));
    }

    /** The viewer's meetings at the event eventId that the user userId also takes part in, by start. */
    private JSONObject meetingsWith(String userId, String eventId, String viewerId) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < meetings.length(); i++) {
            JSONObject meeting = meetings.getJSONObject(i);
            JSONObject times = find(agendaMeetings, "meetingId", meeting.getString("id"));
            JSONArray participants = meeting.getJSONArray("participants");
            if (times != null && eventId.equals(meeting.getString("eventId")) && !userId.equals(viewerId)
                    && indexOf(participants, viewerId) >= 0 && indexOf(participants, userId) >= 0) {
                items.add(meetingItem(meeting, times, viewerId));
            }
        }
        items.sort(Comparator.comparing(item -> Instant.parse(item.optString("startsAt"))));
        return new JSONObject().put("meetingsWith", new JSONArray(items));
    }

    private JSONObject meetingItem(JSONObject meeting, JSONObject times, String viewerId) throws JSONException {
        JSONObject event = eventsById.get(meeting.getString("eventId"));
        JSONObject answers = times.getJSONObject("status");
        JSONArray participants = new JSONArray();
        JSONArray ids = meeting.getJSONArray("participants");
        for (int p = 0; p < ids.length(); p++) {
            JSONObject user = find(users, "id", ids.getString(p));
            if (user != null) {
                participants.put(new JSONObject().put("kind", "USER").put("id", user.getString("id"))
                        .put("userId", user.getString("id"))
                        .put("name", user.optString("firstName") + " " + user.optString("lastName"))
                        .put("headline", user.opt("jobTitle"))
                        .put("status", answers.optString(user.getString("id"), "ACCEPTED")));
            }
        }
        JSONObject exhibitor = find(exhibitors, "id", meeting.optString("exhibitorId"));
        if (exhibitor != null) {
            participants.put(new JSONObject().put("kind", "EXHIBITOR").put("id", exhibitor.getString("id"))
                    .put("name", exhibitor.optString("name")).put("headline", exhibitor.optString("booth", null))
                    .put("status", "ACCEPTED"));
        }
        JSONObject ratings = meeting.optJSONObject("ratings");
        JSONObject item = new JSONObject()
                .put("id", meeting.getString("id"))
                .put("eventId", meeting.getString("eventId"))
                .put("title", times.getString("title"))
                .put("startsAt", times.getString("startsAt"))
                .put("endsAt", times.getString("endsAt"))
                .put("timeZone", event != null ? event.optString("timezone", "UTC") : "UTC")
                .put("status", meeting.optString("status", "SCHEDULED"))
                .put("place", place(meeting))
                .put("organizer", meeting.optString("organizer", null))
                .put("participants", participants)
                .put("rating", ratings != null ? ratings.optString(viewerId, null) : null)
                .put("canCancel", viewerId.equals(meeting.optString("organizer")) && !"CANCELED".equals(meeting.optString("status")));
        if ("PENDING".equals(answers.optString(viewerId)) || "DECLINED".equals(answers.optString(viewerId))) {
            item.put("invitation", new JSONObject().put("id", "invitation-" + meeting.getString("id") + "-" + viewerId));
        }
        return item;
    }

    /** The meeting's place, with the venue map location whose external id names it ("MeetingPlace_<id>") as its map view. */
    private JSONObject place(JSONObject meeting) throws JSONException {
        JSONObject place = meeting.optJSONObject("place");
        if (place == null) {
            return new JSONObject();
        }
        String externalId = Base64.getEncoder().encodeToString(("MeetingPlace_" + place.optString("id")).getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < venueMaps.length(); i++) {
            JSONObject map = venueMaps.getJSONObject(i);
            JSONObject location = map.getString("eventId").equals(meeting.getString("eventId"))
                    ? find(map.getJSONArray("locations"), "externalId", externalId) : null;
            if (location != null) {
                return new JSONObject(place.toString()).put("mapView", new JSONObject().put("id", location.getString("id")));
            }
        }
        return place;
    }
}
