// The stand-in's answers to the app's program operations: a page of an event's sessions, or of a
// community's (the sessions of its events), narrowed by search text, filters, a day, a track or what
// they are linked to (an exhibitor, a speaker, a session's "linkedSessions"), or by the program view asked for (a view
// with "sessionsWithVideo" lists the sessions with a video), with the user's bookmark on each, and the filters the program offers ("sessionFilters") when asked; one
// session with its description, its seats ("capacity", "registeredBy", "waitingBy"), the three operations that take a
// seat, give it back or join the waiting list, and its place's id in "eventPlaces"; a
// program view ("ProgramView") of an event or a community: its name, days, count and filters. Computed from the
// seeded sessions ("agenda.sessions" in stubs/backend-seed.json, the store the agenda answers
// change); BackendStandIn routes these operation names here.
// It also keeps each user's rating of an ended session of an event the user attends (RateSessionById;
// "ratings" under the session, by user), which the session's answer carries as its rating row.
package com.dravono.standin;

import static com.dravono.standin.SeedJson.contains;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SessionAnswers {
    private final JSONArray sessions;

    SessionAnswers(JSONObject seed, Map<String, JSONObject> eventsById) throws JSONException {
        this.eventsById = eventsById;
        JSONObject agenda = seed.optJSONObject("agenda");
        sessions = agenda != null && agenda.optJSONArray("sessions") != null ? agenda.getJSONArray("sessions") : new JSONArray();
        speakers = seed.optJSONObject("sessionSpeakers") != null ? seed.getJSONObject("sessionSpeakers") : new JSONObject();
        users = seed.optJSONArray("users") != null ? seed.getJSONArray("users") : new JSONArray();
        offeredFilters = seed.optJSONArray("sessionFilters") != null ? seed.getJSONArray("sessionFilters") : new JSONArray();
        chats = seed.optJSONArray("chats") != null ? seed.getJSONArray("chats") : new JSONArray();
        events = seed.optJSONArray("events") != null ? seed.getJSONArray("events") : new JSONArray();
        communities = seed.optJSONArray("communities") != null ? seed.getJSONArray("communities") : new JSONArray();
        exhibitors = seed.optJSONArray("exhibitors") != null ? seed.getJSONArray("exhibitors") : new JSONArray();
        places = seed.optJSONArray("eventPlaces") != null ? seed.getJSONArray("eventPlaces") : new JSONArray();
    }

    private final JSONArray places;

    private final Map<String, JSONObject> eventsById;
    private final JSONArray events;
    private final JSONArray communities;
    private final JSONArray exhibitors;

    private final JSONArray chats;

    /** Whether a live chat goes with [sessionId]. */
    private boolean hasDiscussion(String sessionId) throws JSONException {
        for (int i = 0; i < chats.length(); i++) {
            if (sessionId.equals(chats.getJSONObject(i).optString("sessionId"))) {
                return true;
            }
        }
        return false;
    }

    private final JSONArray offeredFilters;

    private final JSONObject speakers;
    private final JSONArray users;

    /** One session with its speakers and its attendees (the people with it in their agenda); null when unknown. */
    synchronized JSONObject session(String sessionId, String userId) throws JSONException {
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            if (session.getString("id").equals(sessionId)) {
                return new JSONObject()
                        .put("id", sessionId)
                        .put("eventId", session.getString("eventId"))
                        .put("title", session.getString("title"))
                        .put("description", session.opt("description"))
                        .put("startsAt", session.getString("startsAt"))
                        .put("endsAt", session.getString("endsAt"))
                        .put("track", session.optString("track"))
                        .put("place", session.optString("place"))
                        .put("hasDiscussion", hasDiscussion(sessionId))
                        .put("videoUrl", session.optString("videoUrl"))
                        .put("isBookmarked", contains(session.getJSONArray("bookmarkedBy"), userId))
                        .put("speakers", people(speakers.optJSONArray(sessionId)))
                        .put("attendees", people(session.getJSONArray("bookmarkedBy")))
                        .put("capacity", session.has("capacity") ? session.getInt("capacity") : JSONObject.NULL)
                        .put("seatsTaken", session.has("registeredBy") ? session.getJSONArray("registeredBy").length() : 0)
                        .put("isRegistered", contains(session.optJSONArray("registeredBy"), userId))
                        .put("isWaiting", contains(session.optJSONArray("waitingBy"), userId))
                        .put("placeId", placeId(session));
            }
        }
        return null;
    }

    /** The event place of the session's place (the venue map shows it), null when it is none. */
    private Object placeId(JSONObject session) throws JSONException {
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (place.getString("eventId").equals(session.getString("eventId")) && place.getString("name").equals(session.optString("place"))) {
                return place.getString("id");
            }
        }
        return JSONObject.NULL;
    }

    /**
     * Registering for a session with a seat limit (a seat while one is left, refused when none is),
     * giving the seat back, or joining its waiting list; the session's answer after the change.
     */
    synchronized JSONObject registration(String operation, String sessionId, String userId) throws JSONException, CoreApiAnswers.Refusal {
        JSONObject session = SeedJson.find(sessions, "id", sessionId);
        if (session == null || !session.has("capacity")) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No session with seats " + sessionId);
        }
        JSONArray registered = session.optJSONArray("registeredBy") != null ? session.getJSONArray("registeredBy") : new JSONArray();
        JSONArray waiting = session.optJSONArray("waitingBy") != null ? session.getJSONArray("waitingBy") : new JSONArray();
        session.put("registeredBy", registered).put("waitingBy", waiting);
        switch (operation) {
            case "RegisterForSession":
                if (!contains(registered, userId)) {
                    if (registered.length() >= session.getInt("capacity")) {
                        throw new CoreApiAnswers.Refusal("NO_SEATS_LEFT", "No seat is left in this session");
                    }
                    registered.put(userId);
                }
                break;
            case "UnregisterFromSession":
                if (contains(registered, userId)) {
                    registered.remove(SeedJson.indexOf(registered, userId));
                }
                break;
            default:
                if (!contains(waiting, userId) && !contains(registered, userId)) {
                    waiting.put(userId);
                }
        }
        return new JSONObject().put(Character.toLowerCase(operation.charAt(0)) + operation.substring(1), session(sessionId, userId));
    }

    private JSONArray people(JSONArray ids) throws JSONException {
        JSONArray people = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            for (int j = 0; j < users.length(); j++) {
                JSONObject user = users.getJSONObject(j);
                if (user.getString("id").equals(ids.getString(i))) {
                    people.put(new JSONObject().put("id", user.getString("id"))
                            .put("name", user.optString("firstName") + " " + user.optString("lastName")));
                }
            }
        }
        return people;
    }

    /** Whether [sessionId] is a seeded session. */
    synchronized boolean hasSession(String sessionId) throws JSONException {
        for (int i = 0; i < sessions.length(); i++) {
            if (sessions.getJSONObject(i).getString("id").equals(sessionId)) {
                return true;
            }
        }
        return false;
    }

    synchronized JSONObject answer(String operation, JSONObject variables, String userId) throws JSONException {
        List<JSONObject> matching = matching(variables);
        int size = variables.optInt("size", 20);
        int from;
        int to;
        boolean hasNext;
        if (!variables.isNull("before") && !variables.optString("before").isEmpty()) {
            to = Math.min(Integer.parseInt(variables.getString("before")), matching.size());
            from = Math.max(0, to - size);
            hasNext = from > 0;
        } else {
            from = variables.isNull("after") || variables.optString("after").isEmpty() ? 0 : Integer.parseInt(variables.getString("after"));
            to = Math.min(from + size, matching.size());
            hasNext = to < matching.size();
        }
        JSONArray items = new JSONArray();
        for (JSONObject session : matching.subList(Math.min(from, to), to)) {
            items.put(new JSONObject()
                    .put("id", session.getString("id"))
                    .put("eventId", session.getString("eventId"))
                    .put("title", session.getString("title"))
                    .put("startsAt", session.getString("startsAt"))
                    .put("endsAt", session.getString("endsAt"))
                    .put("track", session.optString("track"))
                    .put("place", session.optString("place"))
                    .put("isBookmarked", contains(session.getJSONArray("bookmarkedBy"), userId)));
        }
        JSONObject pageInfo = new JSONObject()
                .put("totalCount", matching.size())
                .put("startCursor", String.valueOf(from))
                .put("endCursor", String.valueOf(to))
                .put("hasNextPage", hasNext);
        JSONObject page = new JSONObject().put("items", items).put("pageInfo", pageInfo);
        if (variables.optBoolean("withFilters")) {
            // The filters the program offers, asked for with a list's first page.
            page.put("filters", offered(variables));
        }
        return new JSONObject().put("sessions", page);
    }

    /** Whether [sessionId] is linked to [linkedTo]: an exhibitor listing it, one of its speakers, or a session listing it as linked. */
    private boolean linked(String sessionId, String linkedTo) throws JSONException {
        if (speakers.optJSONArray(sessionId) != null && contains(speakers.getJSONArray(sessionId), linkedTo)) {
            return true;
        }
        for (JSONArray owners : new JSONArray[] {exhibitors, sessions}) {
            for (int i = 0; i < owners.length(); i++) {
                JSONObject owner = owners.getJSONObject(i);
                JSONArray listed = owner.optJSONArray(owners == sessions ? "linkedSessions" : "sessions");
                if (owner.getString("id").equals(linkedTo) && listed != null && contains(listed, sessionId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The event's or community's sessions that the search text, the filters, a day or a track leave, by start. */
    private List<JSONObject> matching(JSONObject variables) throws JSONException {
        String query = variables.isNull("query") ? "" : variables.optString("query").toLowerCase(Locale.ROOT);
        String day = variables.isNull("day") ? null : variables.optString("day");
        String track = variables.isNull("track") ? null : variables.optString("track");
        String linkedTo = variables.isNull("linkedTo") ? null : variables.optString("linkedTo");
        ZoneId zone = variables.isNull("timezone") || variables.optString("timezone").isEmpty()
                ? ZoneId.of("UTC") : ZoneId.of(variables.getString("timezone"));
        JSONArray filters = variables.optJSONArray("filters");
        boolean withVideo = view(variables.optString("viewId")).optBoolean("sessionsWithVideo");
        List<JSONObject> matching = new ArrayList<>();
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            Instant start = Instant.parse(session.getString("startsAt"));
            if (SeedJson.inContext(eventsById, session.getString("eventId"), variables)
                    && session.getString("title").toLowerCase(Locale.ROOT).contains(query)
                    && (day == null || start.atZone(zone).toLocalDate().toString().equals(day))
                    && (track == null || track.equals(session.optString("track")))
                    && (linkedTo == null || linked(session.getString("id"), linkedTo))
                    && (!withVideo || !session.optString("videoUrl").isEmpty())
                    && matchesFilters(session, filters)) {
                matching.add(session);
            }
        }
        matching.sort(Comparator.comparing(s -> s.optString("startsAt")));
        return matching;
    }

    /** The seeded view [viewId] of an event or a community; an empty one when none is. */
    private JSONObject view(String viewId) throws JSONException {
        for (JSONArray owners : new JSONArray[] {events, communities}) {
            for (int i = 0; i < owners.length(); i++) {
                JSONArray views = owners.getJSONObject(i).optJSONArray("views");
                for (int j = 0; views != null && j < views.length(); j++) {
                    if (views.getJSONObject(j).getString("id").equals(viewId)) {
                        return views.getJSONObject(j);
                    }
                }
            }
        }
        return new JSONObject();
    }

    /**
     * A program view: its name, the days of the sessions that the search text and filters leave
     * (in UTC), their count, and the filters the program offers.
     */
    synchronized JSONObject programView(JSONObject variables) throws JSONException {
        String title = "";
        for (JSONArray owners : new JSONArray[] {events, communities}) {
            for (int i = 0; i < owners.length(); i++) {
                JSONArray views = owners.getJSONObject(i).optJSONArray("views");
                for (int j = 0; views != null && j < views.length(); j++) {
                    if (views.getJSONObject(j).getString("id").equals(variables.optString("viewId"))) {
                        title = views.getJSONObject(j).optString("name");
                    }
                }
            }
        }
        List<JSONObject> matching = matching(variables);
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        for (JSONObject session : matching) {
            days.add(Instant.parse(session.getString("startsAt")).atZone(ZoneId.of("UTC")).toLocalDate().toString());
        }
        return new JSONObject().put("programView", new JSONObject().put("title", title)
                .put("totalCount", matching.size()).put("days", new JSONArray(days))
                .put("filters", offered(variables)));
    }

    /** The filters offered by the program of the event or the community's events that [variables] name. */
    private JSONArray offered(JSONObject variables) throws JSONException {
        JSONArray offered = new JSONArray();
        for (int i = 0; i < offeredFilters.length(); i++) {
            if (SeedJson.inContext(eventsById, offeredFilters.getJSONObject(i).optString("eventId"), variables)) {
                offered.put(offeredFilters.getJSONObject(i));
            }
        }
        return offered;
    }

    /** Every filter must match: its id names a session field, and the field holds one of its values. */
    private static boolean matchesFilters(JSONObject session, JSONArray filters) throws JSONException {
        for (int i = 0; filters != null && i < filters.length(); i++) {
            JSONObject filter = filters.getJSONObject(i);
            JSONArray values = filter.getJSONArray("values");
            if (values.length() > 0 && !contains(values, session.optString(filter.getString("id")))) {
                return false;
            }
        }
        return true;
    }

    /** The seeded session [sessionId] that [userId] may rate: it has ended and the user attends its event; null otherwise. */
    private JSONObject rateable(String sessionId, String userId) throws JSONException {
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            JSONObject event = eventsById.get(session.getString("eventId"));
            if (session.getString("id").equals(sessionId) && event != null
                    && event.optJSONArray("attendees") != null && contains(event.getJSONArray("attendees"), userId)
                    && Instant.parse(session.getString("endsAt")).isBefore(Instant.now())) {
                return session;
            }
        }
        return null;
    }

    /** The seeded session [sessionId], or null. */
    private JSONObject find(String sessionId) throws JSONException {
        for (int i = 0; i < sessions.length(); i++) {
            if (sessions.getJSONObject(i).getString("id").equals(sessionId)) {
                return sessions.getJSONObject(i);
            }
        }
        return null;
    }

    /** The rating row of [sessionId] for [userId] (open, with the user's saved rating or none) when the user may rate it; JSON null otherwise. */
    synchronized Object rating(String sessionId, String userId) throws JSONException {
        JSONObject session = rateable(sessionId, userId);
        if (session == null) {
            return JSONObject.NULL;
        }
        JSONObject ratings = session.optJSONObject("ratings");
        return new JSONObject().put("state", "OPEN").put("value", ratings != null && ratings.has(userId) ? ratings.get(userId) : JSONObject.NULL);
    }

    /** Keeps [userId]'s rating (1 to 5) of the session the variables name, under the session ("ratings", by user). */
    synchronized JSONObject rate(JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        JSONObject session = rateable(variables.optString("sessionId"), userId);
        double rating = variables.optDouble("rating");
        if (session == null) {
            throw new CoreApiAnswers.Refusal("FORBIDDEN", "This session cannot be rated");
        }
        if (!(rating >= 1 && rating <= 5)) {
            throw new CoreApiAnswers.Refusal("BAD_REQUEST", "A rating is from 1 to 5");
        }
        if (!session.has("ratings")) {
            session.put("ratings", new JSONObject());
        }
        session.getJSONObject("ratings").put(userId, rating);
        return new JSONObject().put("rateSessionById", true);
    }

    /** The documents of [sessionId] (its seeded "documents"), each at [baseUrl]/files/SESSION/FILE, with how often it was opened. */
    synchronized JSONArray documents(String sessionId, String baseUrl) throws JSONException {
        JSONObject session = find(sessionId);
        JSONArray seeded = session != null ? session.optJSONArray("documents") : null;
        JSONArray documents = new JSONArray();
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject document = seeded.getJSONObject(i);
            documents.put(new JSONObject().put("id", document.getString("id")).put("title", document.getString("title"))
                    .put("url", baseUrl + "/files/" + sessionId + "/" + document.getString("file"))
                    .put("openCount", document.optInt("openCount")));
        }
        return documents;
    }

    /** The images of [sessionId] (its seeded "images"), each at [baseUrl]/files/SESSION/FILE. */
    synchronized JSONArray images(String sessionId, String baseUrl) throws JSONException {
        JSONObject session = find(sessionId);
        JSONArray seeded = session != null ? session.optJSONArray("images") : null;
        JSONArray images = new JSONArray();
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            images.put(new JSONObject().put("url", baseUrl + "/files/" + sessionId + "/" + seeded.getString(i)));
        }
        return images;
    }

    /** Counts an opening of the document [documentId] of [sessionId]; false when the session has no such document. */
    synchronized boolean openDocument(String sessionId, String documentId) throws JSONException {
        JSONObject session = find(sessionId);
        JSONArray documents = session != null ? session.optJSONArray("documents") : null;
        for (int i = 0; documents != null && i < documents.length(); i++) {
            JSONObject document = documents.getJSONObject(i);
            if (document.getString("id").equals(documentId)) {
                document.put("openCount", document.optInt("openCount") + 1);
                return true;
            }
        }
        return false;
    }

    /**
     * The file at /files/SESSION/FILE: one of the session's documents, a one-page PDF with its title,
     * or one of its images, a plain picture; null for an unknown one.
     */
    synchronized byte[] file(String path) throws Exception {
        int slash = path.indexOf('/');
        JSONObject session = slash < 0 ? null : find(path.substring(0, slash));
        if (session == null) {
            return null;
        }
        String name = path.substring(slash + 1);
        JSONArray documents = session.optJSONArray("documents");
        for (int i = 0; documents != null && i < documents.length(); i++) {
            if (documents.getJSONObject(i).getString("file").equals(name)) {
                return CatalogAnswers.pdf(documents.getJSONObject(i).getString("title"));
            }
        }
        JSONArray images = session.optJSONArray("images");
        int image = CatalogAnswers.indexOf(images, name);
        if (image >= 0) {
            return CatalogAnswers.square(image);
        }
        return null;
    }
}
