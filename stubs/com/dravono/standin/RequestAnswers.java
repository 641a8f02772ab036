// The stand-in backend's answers to the received-requests screens: the connection requests sent to
// the user that are still pending, and the meetings that the user is invited to and has not answered,
// with the sender, the meeting's time, place and exhibitor, and whether it overlaps the user's agenda.
// Computed from the seeded store ("connectionRequests", "meetings", "agenda", "exhibitors", "users",
// "events" in stubs/backend-seed.json); the answers themselves go through AnswerConnectionRequest
// (PeopleAnswers) and RespondToMeetingInvitation (AgendaAnswers), which change the same store.
package com.dravono.standin;

import static com.dravono.standin.SeedJson.find;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.util.Map;
import java.util.function.Function;

final class RequestAnswers {
    private final JSONObject seed;
    private final Map<String, JSONObject> eventsById;
    private final Function<String, JSONObject> userById;

    RequestAnswers(JSONObject seed, Map<String, JSONObject> eventsById, Function<String, JSONObject> userById) {
        this.seed = seed;
        this.eventsById = eventsById;
        this.userById = userById;
    }

    static boolean handles(String operation) {
        return operation.equals("ConnectionRequests") || operation.equals("MeetingRequests");
    }

    JSONObject answer(String operation, String userId) throws JSONException {
        synchronized (seed) {
            return operation.equals("ConnectionRequests")
                    ? new JSONObject().put("connectionRequests", connectionRequests(userId))
                    : new JSONObject().put("meetingRequests", meetingRequests(userId));
        }
    }

    /** The pending requests as the activity feed's request group lists them: who sent each, and when. */
    JSONArray feedRequests(String userId, boolean meetings) throws JSONException {
        synchronized (seed) {
            JSONArray requests = meetings ? meetingRequests(userId) : connectionRequests(userId);
            JSONArray result = new JSONArray();
            for (int i = 0; i < requests.length(); i++) {
                JSONObject request = requests.getJSONObject(i);
                JSONObject requester = request.getJSONObject("requester");
                result.put(new JSONObject()
                        .put("id", request.getString("id"))
                        .put("meetingId", request.optString("meetingId", null))
                        .put("requesterName", requester.getString("firstName") + " " + requester.getString("lastName"))
                        .put("message", request.optString("message", null))
                        .put("createdAt", request.optString("createdAt", null))
                        .put("seen", request.optBoolean("seen")));
            }
            return result;
        }
    }

    private JSONArray connectionRequests(String userId) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray requests = seed.optJSONArray("connectionRequests");
        for (int i = 0; requests != null && i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            JSONObject sender = userById.apply(request.optString("from"));
            if (userId.equals(request.optString("to")) && "PENDING".equals(request.optString("status")) && sender != null) {
                result.put(new JSONObject()
                        .put("id", request.getString("eventId") + "/" + request.getString("from"))
                        .put("eventId", request.getString("eventId"))
                        .put("message", request.optString("message", null))
                        .put("createdAt", request.optString("createdAt", null))
                        .put("seen", request.optBoolean("seen"))
                        .put("requester", person(sender)));
            }
        }
        return result;
    }

    private JSONArray meetingRequests(String userId) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray answers = seed.getJSONObject("agenda").getJSONArray("meetings");
        for (int i = 0; i < answers.length(); i++) {
            JSONObject times = answers.getJSONObject(i);
            JSONObject meeting = find(seed.getJSONArray("meetings"), "id", times.getString("meetingId"));
            if (meeting == null || !"PENDING".equals(times.getJSONObject("status").optString(userId))) {
                continue;
            }
            JSONArray participants = meeting.getJSONArray("participants");
            String organizer = meeting.optString("organizer");
            JSONArray names = new JSONArray();
            for (int p = 0; p < participants.length(); p++) {
                String participant = participants.getString(p);
                if (organizer.isEmpty() && !participant.equals(userId)) {
                    organizer = participant;
                }
                JSONObject user = userById.apply(participant);
                if (!participant.equals(userId) && user != null) {
                    names.put(user.getString("firstName") + " " + user.getString("lastName"));
                }
            }
            JSONObject exhibitor = find(seed.getJSONArray("exhibitors"), "id", meeting.optString("exhibitorId"));
            JSONObject place = meeting.optJSONObject("place");
            String eventId = meeting.getString("eventId");
            result.put(new JSONObject()
                    .put("id", "invitation-" + meeting.getString("id") + "-" + userId)
                    .put("eventId", eventId)
                    .put("meetingId", meeting.getString("id"))
                    .put("message", times.optString("message", null))
                    .put("createdAt", times.optString("createdAt", null))
                    .put("seen", times.optBoolean("seen"))
                    .put("startsAt", times.getString("startsAt"))
                    .put("endsAt", times.getString("endsAt"))
                    .put("timeZone", eventsById.get(eventId).optString("timezone", "UTC"))
                    .put("place", place != null ? place.optString("name", null) : null)
                    .put("videoCall", place != null && place.has("url"))
                    .put("exhibitorName", exhibitor != null ? exhibitor.getString("name") : null)
                    .put("participants", names)
                    .put("timeConflict", conflicts(eventId, times, userId))
                    .put("requester", person(userById.apply(organizer))));
        }
        return result;
    }

    /** Whether [target] overlaps a bookmarked session or an accepted meeting of the user at [eventId]. */
    private boolean conflicts(String eventId, JSONObject target, String userId) throws JSONException {
        Instant start = Instant.parse(target.getString("startsAt"));
        Instant end = Instant.parse(target.getString("endsAt"));
        JSONArray sessions = seed.getJSONObject("agenda").getJSONArray("sessions");
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            JSONArray bookmarkedBy = session.getJSONArray("bookmarkedBy");
            boolean bookmarked = false;
            for (int b = 0; b < bookmarkedBy.length(); b++) {
                bookmarked |= userId.equals(bookmarkedBy.getString(b));
            }
            if (bookmarked && eventId.equals(session.getString("eventId")) && overlaps(session, start, end)) {
                return true;
            }
        }
        JSONArray meetings = seed.getJSONObject("agenda").getJSONArray("meetings");
        for (int i = 0; i < meetings.length(); i++) {
            JSONObject other = meetings.getJSONObject(i);
            JSONObject meeting = find(seed.getJSONArray("meetings"), "id", other.getString("meetingId"));
            if (other != target && meeting != null && eventId.equals(meeting.getString("eventId"))
                    && "ACCEPTED".equals(other.getJSONObject("status").optString(userId)) && overlaps(other, start, end)) {
                return true;
            }
        }
        return false;
    }

    private static boolean overlaps(JSONObject item, Instant start, Instant end) throws JSONException {
        return Instant.parse(item.getString("startsAt")).isBefore(end) && Instant.parse(item.getString("endsAt")).isAfter(start);
    }

    private static JSONObject person(JSONObject user) throws JSONException {
        return new JSONObject().put("id", user.getString("id")).put("firstName", user.getString("firstName"))
                .put("lastName", user.getString("lastName")).put("company", user.opt("company"))
                .put("jobTitle", user.opt("jobTitle"));
    }
}
