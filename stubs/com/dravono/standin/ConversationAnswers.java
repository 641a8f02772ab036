// The stand-in's answer to the app's conversations operation: the caller's 1:1, group and exhibitor
// conversations (those the user is a member of), each with the caller's own unread count, narrowed
// to one view when the request names it. Computed from the seeded store ("conversations" in
// stubs/backend-seed.json); BackendStandIn routes the operation name here.
package com.dravono.standin;

import static com.dravono.standin.SeedJson.contains;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ConversationAnswers {
    private final JSONArray conversations;

    ConversationAnswers(JSONObject seed) {
        conversations = seed.optJSONArray("conversations") != null ? seed.optJSONArray("conversations") : new JSONArray();
    }

    static boolean handles(String operation) {
        return "Conversations".equals(operation);
    }

    synchronized JSONObject answer(JSONObject variables, String userId) throws JSONException {
        String viewId = variables.isNull("viewId") ? null : variables.optString("viewId", null);
        JSONArray mine = new JSONArray();
        for (int i = 0; i < conversations.length(); i++) {
            JSONObject conversation = conversations.getJSONObject(i);
            if (!contains(conversation.optJSONArray("members"), userId)) {
                continue;
            }
            if (viewId != null && !viewId.equals(conversation.optString("viewId"))) {
                continue;
            }
            JSONObject unread = conversation.optJSONObject("unread");
            mine.put(new JSONObject()
                    .put("id", conversation.getString("id"))
                    .put("type", conversation.getString("type"))
                    .put("title", conversation.getString("title"))
                    .put("lastMessage", conversation.opt("lastMessage"))
                    .put("unreadCount", unread == null ? 0 : unread.optInt(userId)));
        }
        return new JSONObject().put("conversations", mine);
    }
}
