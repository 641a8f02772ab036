// The stand-in's answers to the activity feed's operations: a page of the user's activities, newest
// first, with the pending connection and meeting requests; marking an activity as seen; rating a
// session. Computed from and kept in the seeded store ("notifications" in stubs/backend-seed.json,
// one feed per user; the pending requests come from RequestAnswers). BackendStandIn routes these
// operation names here, and counts the unseen activities for the feed's unread badge.
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class NotificationAnswers {
    private final JSONObject feeds;
    private final RequestAnswers requests;

    NotificationAnswers(JSONObject seed, RequestAnswers requests) throws JSONException {
        feeds = seed.optJSONObject("notifications") != null ? seed.getJSONObject("notifications") : new JSONObject();
        this.requests = requests;
    }

    static boolean handles(String operation) {
        switch (operation) {
            case "Notifications":
            case "MarkActivitySeen":
            case "RateSession":
                return true;
            default:
                return false;
        }
    }

    /** Whether the user has a feed here; the unread count then comes from it. */
    synchronized boolean hasFeed(String userId) {
        return feeds.has(userId);
    }

    synchronized int unseenCount(String userId) throws JSONException {
        int count = 0;
        for (JSONObject activity : activities(userId)) {
            if (!activity.optBoolean("seen")) {
                count++;
            }
        }
        return count;
    }

    synchronized JSONObject answer(String operation, JSONObject variables, String userId)
            throws JSONException, CoreApiAnswers.Refusal {
        switch (operation) {
            case "Notifications": {
                List<JSONObject> activities = activities(userId);
                activities.sort((a, b) -> b.optString("createdAt").compareTo(a.optString("createdAt")));
                int pageSize = variables.optInt("pageSize", 20);
                int from = Math.min(variables.optInt("page") * pageSize, activities.size());
                JSONArray page = new JSONArray();
                for (JSONObject activity : activities.subList(from, Math.min(from + pageSize, activities.size()))) {
                    page.put(activity);
                }
                return new JSONObject().put("notifications", new JSONObject()
                        .put("activities", page)
                        .put("connectionRequests", requests.feedRequests(userId, false))
                        .put("meetingRequests", requests.feedRequests(userId, true)));
            }
            case "MarkActivitySeen":
                activity(userId, variables.optString("activityId")).put("seen", true);
                return new JSONObject().put("markActivitySeen", true);
            case "RateSession": {
                JSONObject activity = activity(userId, variables.optString("activityId"));
                double rating = variables.optDouble("rating");
                if (!"SESSION_RATE".equals(activity.optString("type")) || rating < 1 || rating > 5) {
                    throw new CoreApiAnswers.Refusal("BAD_REQUEST", "Not a rating of a session");
                }
                activity.put("rating", rating).put("seen", true);
                return new JSONObject().put("rateSession", true);
            }
            default:
                throw new CoreApiAnswers.Refusal("UNKNOWN_OPERATION", "Unknown operation " + operation);
        }
    }

    private List<JSONObject> activities(String userId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONObject feed = feeds.optJSONObject(userId);
        JSONArray activities = feed != null ? feed.optJSONArray("activities") : null;
        for (int i = 0; activities != null && i < activities.length(); i++) {
            list.add(activities.getJSONObject(i));
        }
        return list;
    }

    private JSONObject activity(String userId, String activityId) throws JSONException, CoreApiAnswers.Refusal {
        for (JSONObject activity : activities(userId)) {
            if (activityId.equals(activity.optString("id"))) {
                return activity;
            }
        }
        throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such activity");
    }
}
