// The stand-in's answers to the app's generated Core API operations (coreapi.*), computed from the
// seeded store and the operation's variables. BackendStandIn routes these operation names here.
package com.dravono.standin;

import static com.dravono.standin.SeedJson.contains;
import static com.dravono.standin.SeedJson.list;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class CoreApiAnswers {
    /** A GraphQL error the operation answers with, e.g. NOT_FOUND. */
    static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final int DEFAULT_PAGE_SIZE = 10;

    private final JSONObject seed;
    private final Map<String, JSONObject> eventsById;
    private final Function<String, JSONObject> userById;

    CoreApiAnswers(JSONObject seed, Map<String, JSONObject> eventsById, Function<String, JSONObject> userById) {
        this.seed = seed;
        this.eventsById = eventsById;
        this.userById = userById;
    }

    static boolean handles(String operation) {
        switch (operation) {
            case "MyMeetingsCountQuery":
            case "MyExhibitorMeetingsCountQuery":
            case "MyMatchmakingCriteriaQuery":
            case "SuggestedMatchmakingCriteriaQuery":
            case "SuggestedEventsListQuery":
            case "MyEventConnectionsQuery":
                return true;
            default:
                return false;
        }
    }

    /** The `data` of [operation] for the signed-in [userId]. */
    JSONObject answer(String operation, JSONObject variables, String userId) throws JSONException, Refusal {
        JSONObject data = new JSONObject();
        switch (operation) {
            case "MyMeetingsCountQuery": {
                String eventId = event(variables.getString("eventId")).getString("id");
                JSONArray meetings = new JSONArray();
                for (JSONObject meeting : list(seed, "meetings")) {
                    if (eventId.equals(meeting.optString("eventId")) && contains(meeting.optJSONArray("participants"), userId)) {
                        meetings.put(new JSONObject().put("id", meeting.getString("id")));
                    }
                }
                data.put("meetings", meetings);
                break;
            }
            case "MyExhibitorMeetingsCountQuery": {
                String eventId = event(variables.getString("eventId")).getString("id");
                String exhibitorId = variables.getString("exhibitorId");
                JSONObject exhibitor = null;
                for (JSONObject candidate : list(seed, "exhibitors")) {
                    if (exhibitorId.equals(candidate.optString("id")) && eventId.equals(candidate.optString("eventId"))) {
                        exhibitor = candidate;
                    }
                }
                if (exhibitor == null) {
                    throw new Refusal("NOT_FOUND", "No such exhibitor");
                }
                if (!contains(exhibitor.optJSONArray("members"), userId)) {
                    throw new Refusal("FORBIDDEN", "Not a member of this exhibitor");
                }
                int total = 0;
                for (JSONObject meeting : list(seed, "meetings")) {
                    if (eventId.equals(meeting.optString("eventId")) && exhibitorId.equals(meeting.optString("exhibitorId"))) {
                        total++;
                    }
                }
                data.put("allExhibitorMeetings", new JSONObject()
                        .put("pageInfo", new JSONObject().put("totalResults", total)));
                break;
            }
            case "MyMatchmakingCriteriaQuery": {
                String id = variables.getString("userId");
                JSONObject user = userById.apply(id);
                if (user == null) {
                    data.put("criteria", JSONObject.NULL);
                } else if (id.equals(userId)) {
                    JSONObject tags = seed.optJSONObject("lookingForTags");
                    JSONArray mine = tags == null ? null : tags.optJSONArray(id);
                    data.put("criteria", new JSONObject().put("__typename", "Core_SelfUser")
                            .put("lookingForTags", mine == null ? new JSONArray() : mine));
                } else {
                    // Another user's criteria are not readable.
                    data.put("criteria", new JSONObject().put("__typename", "Core_PublicUser"));
                }
                break;
            }
            case "SuggestedMatchmakingCriteriaQuery": {
                String search = variables.getString("query").toLowerCase();
                JSONArray tags = seed.optJSONArray("tags");
                JSONArray suggestions = new JSONArray();
                for (int i = 0; tags != null && i < tags.length(); i++) {
                    if (tags.getString(i).toLowerCase().contains(search)) {
                        suggestions.put(tags.getString(i));
                    }
                }
                data.put("suggestions", suggestions);
                break;
            }
            case "SuggestedEventsListQuery": {
                String communityId = variables.getString("communityId");
                JSONArray nodes = new JSONArray();
                for (JSONObject community : list(seed, "communities")) {
                    if (!communityId.equals(community.optString("id"))) {
                        continue;
                    }
                    List<JSONObject> events = new ArrayList<>();
                    for (JSONObject event : eventsById.values()) {
                        if (communityId.equals(event.optString("communityId"))) {
                            events.add(event);
                        }
                    }
                    events.sort(Comparator.comparing((JSONObject e) -> e.optString("beginsAt")).thenComparing(e -> e.optString("id")));
                    JSONArray page = new JSONArray();
                    JSONObject pageInfo = page(events, variables.optJSONObject("cursor"), page, e -> eventBasicInfo(e, userId));
                    nodes.put(new JSONObject().put("suggestedEvents", new JSONObject().put("nodes", page).put("pageInfo", pageInfo)));
                }
                data.put("communities", new JSONObject().put("nodes", nodes));
                break;
            }
            case "MyEventConnectionsQuery": {
                String eventId = event(variables.getString("eventId")).getString("id");
                List<JSONObject> others = new ArrayList<>();
                for (JSONObject connection : list(seed, "connections")) {
                    JSONArray users = connection.optJSONArray("users");
                    if (eventId.equals(connection.optString("eventId")) && contains(users, userId)) {
                        for (int i = 0; i < users.length(); i++) {
                            JSONObject other = userById.apply(users.getString(i));
                            if (other != null && !userId.equals(other.optString("id"))) {
                                others.add(other);
                            }
                        }
                    }
                }
                others.sort(Comparator.comparing(u -> u.optString("id")));
                JSONArray page = new JSONArray();
                JSONObject pageInfo = page(others, variables.optJSONObject("cursor"), page, u -> new JSONObject()
                        .put("id", u.getString("id"))
                        .put("firstName", u.opt("firstName"))
                        .put("lastName", u.opt("lastName"))
                        .put("jobTitle", u.opt("jobTitle"))
                        .put("company", u.opt("company")));
                data.put("connections", new JSONObject().put("nodes", page).put("pageInfo", pageInfo));
                break;
            }
            default:
                throw new Refusal("UNKNOWN_OPERATION", "Unknown operation " + operation);
        }
        return data;
    }

    private interface Render {
        JSONObject apply(JSONObject item) throws JSONException;
    }

    // Cursor pagination over a sorted list: a cursor is the item's id; `after` starts past it and
    // `first` caps the page. Fills [page] and returns its Core_PageInfo.
    private static JSONObject page(List<JSONObject> items, JSONObject cursor, JSONArray page, Render render) throws JSONException {
        int start = 0;
        String after = cursor == null || cursor.isNull("after") ? null : cursor.optString("after", null);
        if (after != null) {
            for (int i = 0; i < items.size(); i++) {
                if (after.equals(items.get(i).optString("id"))) {
                    start = i + 1;
                }
            }
        }
        int size = cursor == null || cursor.isNull("first") ? DEFAULT_PAGE_SIZE : cursor.optInt("first", DEFAULT_PAGE_SIZE);
        int end = Math.min(items.size(), start + Math.max(0, size));
        for (int i = start; i < end; i++) {
            page.put(render.apply(items.get(i)));
        }
        return new JSONObject()
                .put("__typename", "Core_PageInfo")
                .put("startCursor", end > start ? items.get(start).getString("id") : JSONObject.NULL)
                .put("endCursor", end > start ? items.get(end - 1).getString("id") : JSONObject.NULL)
                .put("hasNextPage", end < items.size())
                .put("hasPreviousPage", start > 0);
    }

    private JSONObject eventBasicInfo(JSONObject event, String userId) throws JSONException {
        boolean attending = contains(event.optJSONArray("attendees"), userId);
        boolean admin = contains(event.optJSONArray("admins"), userId);
        JSONArray views = new JSONArray();
        JSONArray seeded = event.optJSONArray("views");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject view = seeded.getJSONObject(i);
            views.put(new JSONObject()
                    .put("__typename", view.getString("type"))
                    .put("id", view.getString("id"))
                    .put("name", view.opt("name"))
                    .put("color", view.opt("color"))
                    .put("iconUrl", view.opt("iconUrl"))
                    .put("backgroundImageUrl", view.opt("backgroundImageUrl")));
        }
        return new JSONObject()
                .put("__typename", "Core_Event")
                .put("id", event.getString("id"))
                .put("title", event.optString("title", event.optString("slug")))
                .put("beginsAt", event.opt("beginsAt"))
                .put("bannerUrl", event.opt("bannerUrl"))
                .put("endsAt", event.opt("endsAt"))
                .put("type", event.opt("type"))
                .put("slug", event.opt("slug"))
                .put("timezone", event.opt("timezone"))
                .put("contents", new JSONObject().put("views", views))
                .put("userStatus", new JSONObject().put("isAdmin", admin).put("isAttending", attending))
                .put("registrationSettings", new JSONObject()
                        .put("__typename", "Core_RegistrationSettings")
                        .put("externalRegistrationUrl", event.opt("externalRegistrationUrl"))
                        .put("type", event.optBoolean("registrationOpen") ? "OPEN" : "CLOSED"))
                .put("community", new JSONObject().put("id", event.optString("communityId")))
                .put("eventPerson", attending
                        ? new JSONObject().put("isScanningBadgesAllowed", admin)
                        : JSONObject.NULL);
    }

    private JSONObject event(String id) throws Refusal {
        JSONObject event = eventsById.get(id);
        if (event == null) {
            throw new Refusal("NOT_FOUND", "No such event");
        }
        return event;
    }
}
