// The stand-in backend's answers for the community operations (the community list and home, with
// its views), computed from the seeded store: a user belongs to a community when listed among its
// members or attending one of its events.
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommunityAnswers {
    private final JSONArray communities;
    private final Map<String, JSONObject> eventsById;

    CommunityAnswers(JSONObject seed, Map<String, JSONObject> eventsById) {
        JSONArray seeded = seed.optJSONArray("communities");
        this.communities = seeded != null ? seeded : new JSONArray();
        this.eventsById = eventsById;
    }

    static boolean handles(String operation) {
        return operation.equals("MyCommunities") || operation.equals("Community");
    }

    JSONObject answer(String operation, JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        JSONObject data = new JSONObject();
        if (operation.equals("Community")) {
            JSONObject community = byId(variables.getString("communityId"));
            if (community == null) {
                throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such community");
            }
            JSONArray views = community.optJSONArray("views");
            return data.put("community", publicCommunity(community).put("views", views != null ? views : new JSONArray()));
        }
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; i < communities.length(); i++) {
            JSONObject community = communities.getJSONObject(i);
            if (isMember(community, userId)) {
                mine.add(community);
            }
        }
        int offset = variables.optInt("offset"), limit = variables.optInt("limit", 20);
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) {
            page.put(publicCommunity(mine.get(i)));
        }
        return data.put("communities", page);
    }

    private boolean isMember(JSONObject community, String userId) throws JSONException {
        JSONArray members = community.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            if (userId.equals(members.getString(i))) {
                return true;
            }
        }
        for (JSONObject event : eventsById.values()) {
            JSONArray attendees = event.optJSONArray("attendees");
            if (!community.getString("id").equals(event.optString("communityId")) || attendees == null) {
                continue;
            }
            for (int i = 0; i < attendees.length(); i++) {
                if (userId.equals(attendees.getString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private JSONObject byId(String id) throws JSONException {
        for (int i = 0; i < communities.length(); i++) {
            if (id.equals(communities.getJSONObject(i).getString("id"))) {
                return communities.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject publicCommunity(JSONObject community) throws JSONException {
        return new JSONObject().put("id", community.getString("id")).put("name", community.getString("name"));
    }
}
