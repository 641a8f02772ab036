// The stand-in backend's answers for the people operations (an event's or community's people list
// narrowed by search, filters and sort, with the people recommended by the user's matchmaking
// criteria; the user's visibility in a list), computed from and kept in the seeded store.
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

final class PeopleAnswers {
    private final JSONObject seed;
    private final Map<String, JSONObject> eventsById;
    private final Function<String, JSONObject> userById;

    PeopleAnswers(JSONObject seed, Map<String, JSONObject> eventsById, Function<String, JSONObject> userById) {
        this.seed = seed;
        this.eventsById = eventsById;
        this.userById = userById;
    }

    static boolean handles(String operation) {
        return operation.equals("EventPeople") || operation.equals("OnlinePeople") || operation.equals("SetPeopleVisibility") || operation.equals("ConnectionStatus")
                || operation.equals("SendConnectionRequest") || operation.equals("AnswerConnectionRequest");
    }

    JSONObject answer(String operation, JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        if (operation.equals("OnlinePeople")) {
            return new JSONObject().put("people", online(variables, userId));
        }
        String scope = scope(variables);
        if (operation.equals("ConnectionStatus") || operation.equals("SendConnectionRequest") || operation.equals("AnswerConnectionRequest")) {
            return new JSONObject().put("status", request(operation, variables, userId));
        }
        if (operation.equals("SetPeopleVisibility")) {
            JSONArray hidden = array(seed, "hiddenPeople");
            synchronized (seed) {
                boolean visible = variables.getBoolean("isVisible");
                remove(hidden, scope + "/" + userId);
                if (!visible) {
                    hidden.put(scope + "/" + userId);
                }
            }
            return new JSONObject().put("isVisible", variables.getBoolean("isVisible"));
        }
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject entry : list(seed, "people")) {
            if (scope.equals(entryScope(entry)) && !contains(array(seed, "hiddenPeople"), scope + "/" + entry.getString("userId"))
                    && matches(entry, variables)) {
                entries.add(entry);
            }
        }
        String sort = variables.optString("sort", "DEFAULT");
        Comparator<JSONObject> order;
        if (sort.equals("LAST_NAME")) {
            order = Comparator.comparing((JSONObject e) -> name(e, "lastName")).thenComparing(e -> name(e, "firstName"));
        } else if (sort.equals("CREATED_AT")) {
            order = Comparator.comparing((JSONObject e) -> e.optString("joinedAt")).reversed();
        } else {
            order = Comparator.comparing((JSONObject e) -> name(e, "firstName")).thenComparing(e -> name(e, "lastName"));
        }
        entries.sort(order);
        List<String> lookingFor = strings(seed.optJSONObject("lookingForTags") == null ? null : seed.getJSONObject("lookingForTags").optJSONArray(userId));
        JSONArray items = new JSONArray();
        JSONArray recommended = new JSONArray();
        for (JSONObject entry : entries) {
            boolean isRecommended = !entry.getString("userId").equals(userId) && !disjoint(strings(entry.optJSONArray("tags")), lookingFor);
            (isRecommended && variables.optBoolean("withRecommended") ? recommended : items).put(person(entry, userId));
        }
        JSONObject people = new JSONObject()
                .put("viewMode", "LIST")
                .put("sort", sort)
                .put("isVisible", !contains(array(seed, "hiddenPeople"), scope + "/" + userId))
                .put("items", items)
                .put("pageInfo", new JSONObject().put("hasNextPage", false).put("hasPreviousPage", false).put("totalCount", entries.size()));
        if (variables.optBoolean("withRecommended")) {
            people.put("recommended", recommended);
        }
        if (variables.optBoolean("withFilters")) {
            JSONArray filters = new JSONArray();
            for (JSONObject filter : list(seed, "peopleFilters")) {
                if (scope.equals(entryScope(filter))) {
                    filters.put(filter);
                }
            }
            people.put("filters", filters);
        }
        return new JSONObject().put("people", people);
    }

    /** The person of a list entry as the user sees it: connected people show in full. */
    private JSONObject person(JSONObject entry, String userId) throws JSONException {
        JSONObject user = userById.apply(entry.getString("userId"));
        // The user's own entry has no connection status.
        Object status = entry.getString("userId").equals(userId) ? JSONObject.NULL : connectionStatus(entry.optString("eventId"), userId, entry.getString("userId"));
        return new JSONObject()
                .put("id", entry.getString("id"))
                .put("userId", entry.getString("userId"))
                .put("firstName", user.optString("firstName"))
                .put("lastName", user.optString("lastName"))
                .put("company", user.opt("company"))
                .put("jobTitle", user.opt("jobTitle"))
                .put("visibility", "CONNECTED".equals(status) ? "CONNECTED" : "PUBLIC")
                .put("connectionStatus", status);
    }

    // The people of a list view's event who are online now, by first name, at most "first" of them.
    private JSONObject online(JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        JSONObject view = null;
        for (JSONObject candidate : list(seed, "peopleViews")) {
            if (candidate.getString("id").equals(variables.getString("viewId"))) {
                view = candidate;
            }
        }
        if (view == null) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such people view");
        }
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject entry : list(seed, "people")) {
            if (view.getString("eventId").equals(entry.optString("eventId")) && contains(array(seed, "onlineUsers"), entry.getString("userId"))
                    && matches(entry, variables)) {
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparing((JSONObject e) -> name(e, "firstName")).thenComparing(e -> name(e, "lastName")));
        JSONArray items = new JSONArray();
        for (int i = 0; i < Math.min(entries.size(), variables.optInt("first", 20)); i++) {
            items.put(person(entries.get(i), userId));
        }
        return new JSONObject().put("items", items).put("cursor", JSONObject.NULL);
    }

    // The connection between the user and another user, after sending or answering a request when asked.
    private String request(String operation, JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        String other = variables.getString("userId");
        String context = variables.has("eventId") ? variables.getString("eventId") : variables.getString("communityId");
        if (other.equals(userId) || userById.apply(other) == null) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such person");
        }
        synchronized (seed) {
            String status = connectionStatus(context, userId, other);
            if (operation.equals("SendConnectionRequest")) {
                if (!status.equals("NONE")) {
                    throw new CoreApiAnswers.Refusal("CONFLICT", "A connection request was already made");
                }
                array(seed, "connectionRequests").put(new JSONObject().put("eventId", context).put("from", userId).put("to", other)
                        .put("message", variables.optString("message")).put("status", "PENDING")
                        .put("createdAt", java.time.Instant.now().toString()));
            } else if (operation.equals("AnswerConnectionRequest")) {
                if (!status.equals("RECEIVED")) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No connection request to answer");
                }
                boolean accept = variables.getBoolean("accept");
                for (JSONObject request : list(seed, "connectionRequests")) {
                    if (context.equals(request.optString("eventId")) && other.equals(request.optString("from")) && userId.equals(request.optString("to"))) {
                        request.put("status", accept ? "ACCEPTED" : "DECLINED");
                    }
                }
                if (accept) {
                    array(seed, "connections").put(new JSONObject().put("eventId", context).put("users", new JSONArray().put(other).put(userId)));
                }
            }
            return connectionStatus(context, userId, other);
        }
    }

    /** CONNECTED, SENT or RECEIVED (a pending request), DECLINED, or NONE, between users a and b in an event. */
    String connectionStatus(String eventId, String a, String b) throws JSONException {
        for (JSONObject connection : list(seed, "connections")) {
            List<String> users = strings(connection.optJSONArray("users"));
            if (eventId.equals(connection.optString("eventId")) && users.contains(a) && users.contains(b) && !a.equals(b)) {
                return "CONNECTED";
            }
        }
        String status = "NONE";
        for (JSONObject request : list(seed, "connectionRequests")) {
            boolean sent = a.equals(request.optString("from")) && b.equals(request.optString("to"));
            boolean received = b.equals(request.optString("from")) && a.equals(request.optString("to"));
            if (eventId.equals(request.optString("eventId")) && (sent || received)) {
                String state = request.optString("status");
                status = "PENDING".equals(state) ? (sent ? "SENT" : "RECEIVED") : "DECLINED".equals(state) ? "DECLINED" : status;
            }
        }
        return status;
    }

    private boolean matches(JSONObject entry, JSONObject variables) throws JSONException {
        String query = variables.isNull("query") ? "" : variables.optString("query").toLowerCase();
        JSONObject user = userById.apply(entry.getString("userId"));
        String text = (user.optString("firstName") + " " + user.optString("lastName") + " " + user.optString("company")).toLowerCase();
        if (!query.isEmpty() && !text.contains(query)) {
            return false;
        }
        JSONArray chosen = variables.optJSONArray("filters");
        JSONObject values = entry.optJSONObject("filters");
        for (int i = 0; chosen != null && i < chosen.length(); i++) {
            JSONObject filter = chosen.getJSONObject(i);
            List<String> wanted = strings(filter.getJSONArray("values"));
            if (!wanted.isEmpty() && (values == null || disjoint(strings(values.optJSONArray(filter.getString("id"))), wanted))) {
                return false;
            }
        }
        return true;
    }

    private String name(JSONObject entry, String field) {
        JSONObject user = userById.apply(entry.optString("userId"));
        return user == null ? "" : user.optString(field).toLowerCase();
    }

    private static String scope(JSONObject variables) {
        return variables.has("eventId") && !variables.isNull("eventId") ? "event:" + variables.optString("eventId")
                : "community:" + variables.optString("communityId");
    }

    private static String entryScope(JSONObject entry) {
        return entry.has("eventId") ? "event:" + entry.optString("eventId") : "community:" + entry.optString("communityId");
    }

    static JSONArray array(JSONObject seed, String key) throws JSONException {
        synchronized (seed) {
            if (!seed.has(key)) {
                seed.put(key, new JSONArray());
            }
            return seed.getJSONArray(key);
        }
    }

    static List<String> strings(JSONArray values) {
        List<String> result = new ArrayList<>();
        for (int i = 0; values != null && i < values.length(); i++) {
            result.add(values.optString(i));
        }
        return result;
    }

    private static boolean disjoint(List<String> a, List<String> b) {
        for (String value : a) {
            if (b.contains(value)) {
                return false;
            }
        }
        return true;
    }

    private static void remove(JSONArray values, String value) {
        for (int i = values.length() - 1; i >= 0; i--) {
            if (value.equals(values.optString(i))) {
                values.remove(i);
            }
        }
    }
}
