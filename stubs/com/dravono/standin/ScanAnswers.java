// The stand-in backend's answers for badge scanning and lead qualification, computed from the
// seeded store: a badge code names an event person; scanning it in that event connects the scanner
// with the person (kept in "connections") and collects the lead for the scanner's exhibitors in the
// event (kept in "leads"). Qualifier forms are the exhibitors' "qualifiers", with the answers given
// so far in "qualifications" (with the rating, notes and tags given with them).
package com.dravono.standin;

import static com.dravono.standin.SeedJson.contains;
import static com.dravono.standin.SeedJson.list;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.function.Function;

final class ScanAnswers {
    private final JSONObject seed;
    private final Map<String, JSONObject> eventsById;
    private final Function<String, JSONObject> userById;

    ScanAnswers(JSONObject seed, Map<String, JSONObject> eventsById, Function<String, JSONObject> userById) {
        this.seed = seed;
        this.eventsById = eventsById;
        this.userById = userById;
    }

    static boolean handles(String operation) {
        return operation.equals("ScanCode") || operation.equals("LeadQualifiers") || operation.equals("QualifyLead");
    }

    synchronized JSONObject answer(String operation, JSONObject variables, String userId) throws JSONException {
        String eventId = variables.getString("eventId");
        if (operation.equals("LeadQualifiers")) {
            return new JSONObject().put("leadQualifiers", leadQualifiers(eventId, variables.getString("leadId"), userId));
        }
        if (operation.equals("QualifyLead")) {
            return new JSONObject().put("qualifyLead", qualify(eventId, variables, userId));
        }
        return new JSONObject().put("scanCode", scan(variables.getString("code"), eventId, userId));
    }

    private JSONObject scan(String code, String eventId, String userId) throws JSONException {
        JSONObject badge = null;
        for (JSONObject candidate : list(seed, "badges")) {
            if (code.equals(candidate.optString("code"))) {
                badge = candidate;
            }
        }
        if (badge == null) {
            return failure("CODE_NOT_FOUND", null);
        }
        JSONObject event = eventsById.get(eventId);
        if (event == null || !(contains(event.optJSONArray("attendees"), userId) || contains(event.optJSONArray("admins"), userId))) {
            return failure("FEATURE_NOT_ALLOWED", seed.has("scanning") ? seed.getJSONObject("scanning").optString("helpUrl", null) : null);
        }
        if (!eventId.equals(badge.getString("eventId"))) {
            return failure("USER_NOT_IN_EVENT", null);
        }
        String scannedId = badge.optString("userId", null);
        JSONObject user = scannedId == null ? null : userById.apply(scannedId);
        if (user == null) {
            return new JSONObject().put("kind", "BASIC_PERSON").put("id", code).put("person", person(badge));
        }
        collectLead(eventId, scannedId, userId);
        JSONObject answer = new JSONObject().put("id", scannedId).put("user", person(user).put("id", scannedId));
        if (connected(eventId, userId, scannedId)) {
            return answer.put("kind", "CONNECTION");
        }
        seed.getJSONArray("connections").put(new JSONObject().put("eventId", eventId).put("users", new JSONArray().put(userId).put(scannedId)));
        return answer.put("kind", "PUBLIC_USER");
    }

    private void collectLead(String eventId, String leadId, String userId) throws JSONException {
        if (!seed.has("leads")) {
            seed.put("leads", new JSONArray());
        }
        for (JSONObject exhibitor : myExhibitors(eventId, userId)) {
            boolean known = false;
            for (JSONObject lead : list(seed, "leads")) {
                known |= lead.getString("exhibitorId").equals(exhibitor.getString("id")) && lead.getString("userId").equals(leadId);
            }
            if (!known) {
                seed.getJSONArray("leads").put(new JSONObject().put("exhibitorId", exhibitor.getString("id")).put("userId", leadId).put("scannedBy", userId));
            }
        }
    }

    private JSONArray leadQualifiers(String eventId, String leadId, String userId) throws JSONException {
        JSONArray exhibitors = new JSONArray();
        for (JSONObject exhibitor : myExhibitors(eventId, userId)) {
            JSONArray forms = new JSONArray();
            for (JSONObject qualifier : list(seed, "qualifiers")) {
                if (qualifier.getString("exhibitorId").equals(exhibitor.getString("id"))) {
                    boolean byMe = false, byAnyone = false;
                    JSONArray mine = new JSONArray();
                    JSONObject given = new JSONObject();
                    for (JSONObject answer : list(seed, "qualifications")) {
                        if (answer.getString("qualifierId").equals(qualifier.getString("id")) && answer.getString("leadId").equals(leadId)) {
                            byAnyone = true;
                            if (answer.getString("userId").equals(userId)) {
                                byMe = true;
                                mine = answer.getJSONArray("answers");
                                given = answer;
                            }
                        }
                    }
                    forms.put(new JSONObject().put("id", qualifier.getString("id")).put("name", qualifier.getString("name"))
                            .put("qualifiedByMe", byMe).put("qualified", byAnyone).put("questions", qualifier.optJSONArray("questions")).put("answers", mine)
                            .putOpt("rating", given.opt("rating")).putOpt("notes", given.opt("notes")).putOpt("tags", given.opt("tags")));
                }
            }
            exhibitors.put(new JSONObject().put("exhibitorId", exhibitor.getString("id")).put("name", exhibitor.optString("name")).put("enabled", forms.length() > 0).put("forms", forms));
        }
        return exhibitors;
    }

    // The user's answers to one of their exhibitors' forms for a lead, with the rating, notes and tags given; they replace the user's earlier ones.
    private JSONObject qualify(String eventId, JSONObject variables, String userId) throws JSONException {
        String qualifierId = variables.getString("qualifierId");
        String leadId = variables.getString("leadId");
        JSONObject qualifier = null;
        for (JSONObject exhibitor : myExhibitors(eventId, userId)) {
            for (JSONObject candidate : list(seed, "qualifiers")) {
                if (candidate.getString("id").equals(qualifierId) && candidate.getString("exhibitorId").equals(exhibitor.getString("id"))) {
                    qualifier = candidate;
                }
            }
        }
        if (qualifier == null) {
            throw new JSONException("Qualifier " + qualifierId + " is not one of the user's exhibitors' in " + eventId);
        }
        JSONArray kept = new JSONArray();
        for (JSONObject answer : list(seed, "qualifications")) {
            if (!(answer.getString("qualifierId").equals(qualifierId) && answer.getString("leadId").equals(leadId) && answer.getString("userId").equals(userId))) {
                kept.put(answer);
            }
        }
        String id = qualifierId + ":" + leadId + ":" + userId;
        kept.put(new JSONObject().put("id", id).put("qualifierId", qualifierId).put("leadId", leadId).put("userId", userId)
                .put("answers", variables.getJSONArray("answers")).putOpt("rating", variables.opt("rating")).putOpt("notes", variables.opt("notes"))
                .putOpt("tags", variables.optJSONArray("tags")));
        seed.put("qualifications", kept);
        return new JSONObject().put("id", id);
    }

    private java.util.List<JSONObject> myExhibitors(String eventId, String userId) throws JSONException {
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        for (JSONObject exhibitor : list(seed, "exhibitors")) {
            if (eventId.equals(exhibitor.optString("eventId")) && contains(exhibitor.optJSONArray("members"), userId)) {
                mine.add(exhibitor);
            }
        }
        return mine;
    }

    private boolean connected(String eventId, String userId, String otherId) throws JSONException {
        for (JSONObject connection : list(seed, "connections")) {
            JSONArray users = connection.optJSONArray("users");
            if (eventId.equals(connection.optString("eventId")) && contains(users, userId) && contains(users, otherId)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject person(JSONObject source) throws JSONException {
        return new JSONObject().put("firstName", source.opt("firstName")).put("lastName", source.opt("lastName"))
                .put("jobTitle", source.opt("jobTitle")).put("company", source.opt("company"));
    }

    private static JSONObject failure(String code, String redirectUrl) throws JSONException {
        return new JSONObject().put("kind", "FAILURE").put("errorCode", code).putOpt("redirectUrl", redirectUrl);
    }
}
