// The stand-in backend's answers for session roundtables: whether a session has a roundtable call
// ("roundtables" in stubs/backend-seed.json: the session, the call's key, name, audio-only flag and
// hosts), and JoinRoundtable, which lets an attendee of the session's event or a host into the call with a token
// made for them. The token names the call and carries the person's id and name as its connection
// data, which the video-call SDK stand-in reads (stubs/com/opentok/android/Session.java).
package com.dravono.standin;

import static com.dravono.standin.SeedJson.contains;
import static com.dravono.standin.SeedJson.find;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

final class RoundtableAnswers {
    private final JSONObject seed;
    private final Map<String, JSONObject> eventsById;
    private final Function<String, JSONObject> userById;

    RoundtableAnswers(JSONObject seed, Map<String, JSONObject> eventsById, Function<String, JSONObject> userById) {
        this.seed = seed;
        this.eventsById = eventsById;
        this.userById = userById;
    }

    static boolean handles(String operation) {
        return operation.equals("JoinRoundtable");
    }

    /** The session's roundtable as the session page reads it, or null when it has none. */
    Object summary(String sessionId) throws JSONException {
        JSONObject roundtable = find(roundtables(), "sessionId", sessionId);
        return roundtable == null ? JSONObject.NULL : new JSONObject().put("isAudioOnly", roundtable.optBoolean("audioOnly"));
    }

    private JSONArray roundtables() {
        JSONArray roundtables = seed.optJSONArray("roundtables");
        return roundtables != null ? roundtables : new JSONArray();
    }

    /** A token for [user] ([userId]) in the video call [sessionId]: the call's name and the person's id and name as its connection data. */
    static String token(String sessionId, String userId, JSONObject user) throws JSONException {
        String connectionData = new JSONObject().put("userId", userId)
                .put("name", user.optString("firstName") + " " + user.optString("lastName")).toString();
        String fields = "session_id=" + URLEncoder.encode(sessionId, StandardCharsets.UTF_8) + "&nonce=" + UUID.randomUUID()
                + "&connection_data=" + URLEncoder.encode(connectionData, StandardCharsets.UTF_8);
        return "T1==" + Base64.getEncoder().encodeToString(fields.getBytes(StandardCharsets.UTF_8));
    }

    JSONObject answer(JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        String sessionId = variables.optString("sessionId");
        JSONObject roundtable = find(roundtables(), "sessionId", sessionId);
        if (roundtable == null) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "This session has no roundtable");
        }
        JSONObject agenda = seed.optJSONObject("agenda");
        JSONObject session = agenda == null ? null : find(agenda.getJSONArray("sessions"), "id", sessionId);
        JSONObject event = session == null ? null : eventsById.get(session.getString("eventId"));
        JSONObject user = userById.apply(userId);
        JSONArray hosts = roundtable.optJSONArray("hosts");
        boolean isHost = hosts != null && contains(hosts, userId);
        if (event == null || user == null || !(isHost || contains(event.getJSONArray("attendees"), userId))) {
            throw new CoreApiAnswers.Refusal("NOT_ALLOWED", "Only the event's attendees and the roundtable's hosts can join it");
        }
        return new JSONObject().put("joinRoundtable", new JSONObject()
                .put("sessionId", sessionId)
                .put("token", token(sessionId, userId, user))
                .put("apiKey", roundtable.getString("apiKey"))
                .put("name", roundtable.getString("name"))
                .put("userId", userId)
                .put("isHost", isHost)
                .put("isAudioOnly", roundtable.optBoolean("audioOnly")));
    }
}
