// The stand-in's answer to the app's conversations operation: the caller's 1:1, group and exhibitor
// conversations, each with its last message and the caller's own unread count, narrowed to one view
// when the request names it. A conversation is one of the caller's chats, so the answer comes from
// the chat store (ChatAnswers, "chats" in stubs/backend-seed.json, a chat's "viewId" naming its
// view) and follows what its chat room sends and reads; BackendStandIn routes the operation name here.
package com.dravono.standin;

import org.json.JSONException;
import org.json.JSONObject;

final class ConversationAnswers {
    private final ChatAnswers chats;

    ConversationAnswers(ChatAnswers chats) {
        this.chats = chats;
    }

    static boolean handles(String operation) {
        return "Conversations".equals(operation);
    }

    JSONObject answer(JSONObject variables, String userId) throws JSONException {
        String viewId = variables.isNull("viewId") ? null : variables.optString("viewId", null);
        return new JSONObject().put("conversations", chats.conversations(viewId, userId));
    }
}
