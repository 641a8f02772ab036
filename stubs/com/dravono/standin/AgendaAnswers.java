// The stand-in's answers to the app's agenda operations: what a session or meeting overlaps in the
// user's agenda (bookmarked sessions, meetings not declined) and whether a session of it overlaps
// another (the Session answer's conflict flag), answering a meeting invitation and
// bookmarking a session. Computed from the seeded store ("agenda" in stubs/backend-seed.json) and
// the operation's variables; BackendStandIn routes these operation names here.
package com.dravono.standin;

import static com.dravono.standin.SeedJson.find;
import static com.dravono.standin.SeedJson.indexOf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgendaAnswers {
    private static final String INVITATION_PREFIX = "invitation-";

    private final JSONArray sessions;
    private final JSONArray meetings;
    private final Map<String, JSONObject> eventsById;
    private final Map<String, String> meetingEvents = new HashMap<>();

    AgendaAnswers(JSONObject seed, Map<String, JSONObject> eventsById) throws JSONException {
        JSONObject agenda = seed.optJSONObject("agenda") != null ? seed.getJSONObject("agenda") : new JSONObject();
        sessions = agenda.optJSONArray("sessions") != null ? agenda.getJSONArray("sessions") : new JSONArray();
        meetings = agenda.optJSONArray("meetings") != null ? agenda.getJSONArray("meetings") : new JSONArray();
        this.eventsById = eventsById;
        JSONArray seeded = seed.optJSONArray("meetings");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            meetingEvents.put(seeded.getJSONObject(i).getString("id"), seeded.getJSONObject(i).getString("eventId"));
        }
    }

    synchronized JSONObject answer(String operation, JSONObject variables, String userId)
            throws JSONException, CoreApiAnswers.Refusal {
        switch (operation) {
            case "SessionConflicts": {
                JSONObject session = find(sessions, "id", variables.optString("sessionId"));
                if (session == null || !session.getString("eventId").equals(variables.optString("eventId"))) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such session");
                }
                return conflicts(session.getString("eventId"), session.getString("id"), session, userId);
            }
            case "MeetingConflicts": {
                JSONObject meeting = find(meetings, "meetingId", variables.optString("meetingId"));
                String eventId = variables.optString("eventId");
                if (meeting == null || !eventId.equals(eventOf(meeting))) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such meeting");
                }
                return conflicts(eventId, meeting.getString("meetingId"), meeting, userId);
            }
            case "RespondToMeetingInvitation": {
                String invitationId = variables.optString("invitationId");
                JSONObject meeting = null;
                if (invitationId.startsWith(INVITATION_PREFIX) && invitationId.endsWith("-" + userId)) {
                    String meetingId = invitationId.substring(INVITATION_PREFIX.length(), invitationId.length() - userId.length() - 1);
                    meeting = find(meetings, "meetingId", meetingId);
                }
                String answered = meeting == null ? "" : meeting.getJSONObject("status").optString(userId);
                if (!answered.equals("PENDING") && !answered.equals("DECLINED")) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No open invitation " + invitationId);
                }
                String status = variables.getBoolean("accept") ? "ACCEPTED" : "DECLINED";
                meeting.getJSONObject("status").put(userId, status);
                return new JSONObject().put("invitation", new JSONObject().put("id", invitationId).put("status", status));
            }
            case "SetSessionBookmark": {
                JSONObject session = find(sessions, "id", variables.optString("sessionId"));
                if (session == null) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such session");
                }
                JSONArray bookmarkedBy = session.getJSONArray("bookmarkedBy");
                int at = indexOf(bookmarkedBy, userId);
                boolean bookmarked = variables.getBoolean("bookmarked");
                if (bookmarked && at < 0) {
                    bookmarkedBy.put(userId);
                } else if (!bookmarked && at >= 0) {
                    bookmarkedBy.remove(at);
                }
                return new JSONObject().put("session", sessionItem(session, userId));
            }
            default:
                throw new CoreApiAnswers.Refusal("UNKNOWN_OPERATION", "Unknown operation " + operation);
        }
    }

    /** Whether [sessionId] is in the user's agenda and overlaps another item of it. */
    synchronized boolean hasConflict(String sessionId, String userId) throws JSONException {
        JSONObject session = find(sessions, "id", sessionId);
        return session != null && indexOf(session.getJSONArray("bookmarkedBy"), userId) >= 0
                && conflicts(session.getString("eventId"), sessionId, session, userId).getJSONObject("conflicts").getJSONArray("items").length() > 0;
    }

    /** The user's agenda items of [eventId] that overlap [target], except [targetId], by start. */
    private JSONObject conflicts(String eventId, String targetId, JSONObject target, String userId) throws JSONException {
        Instant start = Instant.parse(target.getString("startsAt"));
        Instant end = Instant.parse(target.getString("endsAt"));
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            if (session.getString("eventId").equals(eventId) && !session.getString("id").equals(targetId)
                    && indexOf(session.getJSONArray("bookmarkedBy"), userId) >= 0 && overlaps(session, start, end)) {
                items.add(sessionItem(session, userId));
            }
        }
        for (int i = 0; i < meetings.length(); i++) {
            JSONObject meeting = meetings.getJSONObject(i);
            String status = meeting.getJSONObject("status").optString(userId, "");
            boolean inAgenda = status.equals("ACCEPTED") || status.equals("PENDING");
            if (eventId.equals(eventOf(meeting)) && !meeting.getString("meetingId").equals(targetId)
                    && inAgenda && overlaps(meeting, start, end)) {
                JSONObject item = new JSONObject()
                        .put("kind", "MEETING")
                        .put("id", meeting.getString("meetingId"))
                        .put("eventId", eventId)
                        .put("title", meeting.getString("title"))
                        .put("startsAt", meeting.getString("startsAt"))
                        .put("endsAt", meeting.getString("endsAt"));
                if (status.equals("PENDING")) {
                    item.put("invitation", new JSONObject().put("id", INVITATION_PREFIX + meeting.getString("meetingId") + "-" + userId));
                }
                items.add(item);
            }
        }
        items.sort(Comparator.comparing(item -> Instant.parse(item.optString("startsAt"))));
        JSONObject event = eventsById.get(eventId);
        return new JSONObject().put("conflicts", new JSONObject()
                .put("timeZone", event != null ? event.optString("timezone", "UTC") : "UTC")
                .put("items", new JSONArray(items)));
    }

    private static JSONObject sessionItem(JSONObject session, String userId) throws JSONException {
        return new JSONObject()
                .put("kind", "SESSION")
                .put("id", session.getString("id"))
                .put("eventId", session.getString("eventId"))
                .put("title", session.getString("title"))
                .put("startsAt", session.getString("startsAt"))
                .put("endsAt", session.getString("endsAt"))
                .put("isBookmarked", indexOf(session.getJSONArray("bookmarkedBy"), userId) >= 0);
    }

    /** Two time ranges overlap when each starts before the other ends; touching ones do not. */
    private static boolean overlaps(JSONObject item, Instant start, Instant end) throws JSONException {
        return Instant.parse(item.getString("startsAt")).isBefore(end) && start.isBefore(Instant.parse(item.getString("endsAt")));
    }

    /** The event of a meeting of the agenda, from the seed's top-level meetings. */
    private String eventOf(JSONObject meeting) throws JSONException {
        return meetingEvents.get(meeting.getString("meetingId"));
    }
}
