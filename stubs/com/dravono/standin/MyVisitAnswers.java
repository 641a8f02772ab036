// The stand-in's answers to the lists of "my visit": the exhibitors and the products that the
// viewer bookmarked at an event or in a community, and the viewer's schedule there (the sessions
// bookmarked and the meetings not declined or cancelled, each marked when it overlaps another),
// the session videos the viewer saved (their paths on this server made whole), and counting a play of one. Computed from the seeded store
// ("exhibitors", "products" with their "bookmarkedBy", "agenda", "sessionVideos", "events" in
// stubs/backend-seed.json), so bookmarks and answers set through CatalogAnswers and AgendaAnswers
// show at once. BackendStandIn routes these operation names here.
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MyVisitAnswers {
    private final JSONArray exhibitors;
    private final JSONArray products;
    private final JSONArray sessions;
    private final JSONArray agendaMeetings;
    private final JSONArray meetings;
    private final JSONArray videos;
    private final Map<String, JSONObject> eventsById;
    private final java.util.function.Supplier<String> baseUrl;

    MyVisitAnswers(JSONObject seed, Map<String, JSONObject> eventsById, java.util.function.Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
        exhibitors = seed.optJSONArray("exhibitors") != null ? seed.optJSONArray("exhibitors") : new JSONArray();
        products = seed.optJSONArray("products") != null ? seed.optJSONArray("products") : new JSONArray();
        JSONObject agenda = seed.optJSONObject("agenda") != null ? seed.optJSONObject("agenda") : new JSONObject();
        sessions = agenda.optJSONArray("sessions") != null ? agenda.optJSONArray("sessions") : new JSONArray();
        agendaMeetings = agenda.optJSONArray("meetings") != null ? agenda.optJSONArray("meetings") : new JSONArray();
        meetings = seed.optJSONArray("meetings") != null ? seed.optJSONArray("meetings") : new JSONArray();
        videos = seed.optJSONArray("sessionVideos") != null ? seed.optJSONArray("sessionVideos") : new JSONArray();
        this.eventsById = eventsById;
    }

    static boolean handles(String operation) {
        return operation.equals("BookmarkedExhibitors") || operation.equals("BookmarkedProducts") || operation.equals("MySchedule")
                || operation.equals("SavedVideos") || operation.equals("PlaySessionVideo");
    }

    synchronized JSONObject answer(String operation, JSONObject variables, String viewerId) throws JSONException {
        if (operation.equals("MySchedule")) {
            return schedule(variables, viewerId);
        }
        if (operation.equals("SavedVideos") || operation.equals("PlaySessionVideo")) {
            return videos(operation, variables, viewerId);
        }
        boolean exhibitorList = operation.equals("BookmarkedExhibitors");
        JSONArray source = exhibitorList ? exhibitors : products;
        JSONArray items = new JSONArray();
        for (int i = 0; i < source.length(); i++) {
            JSONObject item = source.getJSONObject(i);
            if (SeedJson.inContext(eventsById, item.optString("eventId"), variables) && SeedJson.indexOf(item.optJSONArray("bookmarkedBy"), viewerId) >= 0) {
                items.put(exhibitorList
                        ? new JSONObject().put("id", item.getString("id")).put("name", item.optString("name")).put("booth", item.optString("booth", null))
                        : new JSONObject().put("id", item.getString("id")).put("title", item.optString("title"))
                                .put("eventId", item.optString("eventId")).put("exhibitorId", item.optString("exhibitorId", null)));
            }
        }
        return new JSONObject().put(exhibitorList ? "bookmarkedExhibitors" : "bookmarkedProducts", items);
    }

    /** The viewer's bookmarked sessions and meetings not declined or cancelled at the event or in the community, each with whether it overlaps another of them. */
    private JSONObject schedule(JSONObject variables, String viewerId) throws JSONException {
        List<JSONObject> entries = new ArrayList<>();
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            if (SeedJson.inContext(eventsById, session.optString("eventId"), variables) && SeedJson.indexOf(session.optJSONArray("bookmarkedBy"), viewerId) >= 0) {
                entries.add(new JSONObject().put("id", session.getString("id")).put("eventId", session.optString("eventId")).put("title", session.optString("title"))
                        .put("startsAt", session.getString("startsAt")).put("endsAt", session.getString("endsAt")));
            }
        }
        int sessionCount = entries.size();
        for (int i = 0; i < agendaMeetings.length(); i++) {
            JSONObject times = agendaMeetings.getJSONObject(i);
            String status = times.getJSONObject("status").optString(viewerId, "");
            JSONObject meeting = SeedJson.find(meetings, "id", times.getString("meetingId"));
            if (meeting != null && SeedJson.inContext(eventsById, meeting.optString("eventId"), variables) && (status.equals("ACCEPTED") || status.equals("PENDING"))
                    && !"CANCELED".equals(meeting.optString("status"))) {
                JSONObject event = eventsById.get(meeting.optString("eventId"));
                entries.add(new JSONObject().put("id", times.getString("meetingId")).put("eventId", meeting.optString("eventId")).put("title", times.optString("title"))
                        .put("startsAt", times.getString("startsAt")).put("endsAt", times.getString("endsAt"))
                        .put("timeZone", event != null ? event.optString("timezone", "UTC") : "UTC").put("invitationPending", status.equals("PENDING")));
            }
        }
        JSONArray sessionItems = new JSONArray();
        JSONArray meetingItems = new JSONArray();
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.get(i);
            boolean conflict = false;
            for (int j = 0; j < entries.size(); j++) {
                JSONObject other = entries.get(j);
                conflict |= i != j && Instant.parse(other.getString("startsAt")).isBefore(Instant.parse(entry.getString("endsAt")))
                        && Instant.parse(other.getString("endsAt")).isAfter(Instant.parse(entry.getString("startsAt")));
            }
            (i < sessionCount ? sessionItems : meetingItems).put(entry.put("hasConflict", conflict));
        }
        return new JSONObject().put("mySchedule", new JSONObject().put("sessions", sessionItems).put("meetings", meetingItems));
    }

    /** The saved videos of the viewer, or a play of one counted. */
    private JSONObject videos(String operation, JSONObject variables, String viewerId) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = 0; i < videos.length(); i++) {
            JSONObject video = videos.getJSONObject(i);
            JSONObject session = null;
            for (int j = 0; j < sessions.length(); j++) {
                if (sessions.getJSONObject(j).getString("id").equals(video.getString("sessionId"))) {
                    session = sessions.getJSONObject(j);
                }
            }
            if (session == null) {
                continue;
            }
            if (operation.equals("PlaySessionVideo")) {
                if (session.getString("id").equals(variables.optString("sessionId"))) {
                    video.put("plays", video.optInt("plays") + 1);
                    return new JSONObject().put("playSessionVideo", new JSONObject().put("id", session.getString("id")).put("plays", video.getInt("plays")));
                }
            } else if (SeedJson.indexOf(video.optJSONArray("savedBy"), viewerId) >= 0 && SeedJson.inContext(eventsById, session.getString("eventId"), variables)) {
                JSONObject event = eventsById.get(session.getString("eventId"));
                items.put(new JSONObject().put("id", session.getString("id")).put("eventId", session.getString("eventId"))
                        .put("title", session.optString("title")).put("startsAt", session.getString("startsAt")).put("endsAt", session.getString("endsAt"))
                        .put("timeZone", event != null ? event.optString("timezone", "UTC") : "UTC").put("url", video.optString("url").startsWith("/") ? baseUrl.get() + video.optString("url") : video.optString("url"))
                        .put("plays", video.optInt("plays")));
            }
        }
        if (operation.equals("PlaySessionVideo")) {
            throw new JSONException("No video of session " + variables.optString("sessionId"));
        }
        return new JSONObject().put("savedVideos", items);
    }
}
