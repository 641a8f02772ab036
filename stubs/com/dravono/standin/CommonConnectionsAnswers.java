// The stand-in backend's answer to CommonConnections: the people connected both with the signed-in
// user and with another user, at any event, computed from the seeded store's "connections" (where
// accepted requests and badge scans add theirs).
package com.dravono.standin;

import static com.dravono.standin.SeedJson.list;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

final class CommonConnectionsAnswers {
    private final JSONObject seed;
    private final Function<String, JSONObject> userById;

    CommonConnectionsAnswers(JSONObject seed, Function<String, JSONObject> userById) {
        this.seed = seed;
        this.userById = userById;
    }

    static boolean handles(String operation) {
        return operation.equals("CommonConnections");
    }

    JSONObject answer(JSONObject variables, String userId) throws JSONException {
        Set<String> shared = connectionsOf(userId);
        shared.retainAll(connectionsOf(variables.getString("userId")));
        JSONArray nodes = new JSONArray();
        for (String id : shared) {
            JSONObject user = userById.apply(id);
            if (user != null) {
                nodes.put(new JSONObject().put("id", id).put("firstName", user.optString("firstName"))
                        .put("lastName", user.optString("lastName")).put("jobTitle", user.opt("jobTitle")).put("company", user.opt("company")));
            }
        }
        return new JSONObject().put("commonConnections", new JSONObject().put("nodes", nodes));
    }

    private Set<String> connectionsOf(String userId) throws JSONException {
        Set<String> ids = new TreeSet<>();
        synchronized (seed) {
            for (JSONObject connection : list(seed, "connections")) {
                JSONArray users = connection.getJSONArray("users");
                for (int i = 0; i < users.length(); i++) {
                    if (users.getString(i).equals(userId)) {
                        ids.add(users.getString(1 - i));
                    }
                }
            }
        }
        return ids;
    }
}
