// The stand-in's answers to the account operations of the "me" and settings screens: the app
// configuration (its links, from "appConfig" in stubs/backend-seed.json), changes to the user's
// language, preferences, matchmaking criteria, profile and custom field values, which stay on the
// user, and account deletion, which removes the user. An uploaded file's bytes are kept with it and
// served at /uploads/ID/NAME (BackendStandIn), a seeded file without bytes as a one-page PDF.
// BackendStandIn routes these operation names here.
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Base64;
import java.util.Map;
import java.util.function.Supplier;

final class MeAnswers {
    private final JSONObject appConfig;
    private final Map<String, JSONObject> usersByEmail;
    private final JSONObject seed;
    private final Supplier<String> baseUrl;

    private static final String[] PROFILE_FIELDS = {
        "firstName", "lastName", "biography", "company", "jobTitle", "website", "twitter", "privacy",
        "addresses", "phones", "socialNetworks", "photoUrl",
    };

    MeAnswers(JSONObject seed, Map<String, JSONObject> usersByEmail, Supplier<String> baseUrl) throws JSONException {
        this.baseUrl = baseUrl;
        this.appConfig = seed.optJSONObject("appConfig") != null ? seed.getJSONObject("appConfig") : new JSONObject();
        this.usersByEmail = usersByEmail;
        this.seed = seed;
    }

    static boolean handles(String operation) {
        switch (operation) {
            case "AppConfig":
            case "UpdateUser":
            case "UpdateCustomFields":
            case "DeleteUser":
            case "SetPassword":
            case "TermsAndConditionsState":
            case "AcceptTermsAndConditions":
            case "UploadFile":
                return true;
            default:
                return false;
        }
    }

    synchronized JSONObject answer(String operation, JSONObject variables, String userId)
            throws JSONException, CoreApiAnswers.Refusal {
        JSONObject data = new JSONObject();
        switch (operation) {
            case "AppConfig":
                data.put("appConfig", new JSONObject(appConfig.toString()));
                break;
            case "UpdateUser": {
                JSONObject user = user(userId);
                JSONObject input = variables.optJSONObject("input") != null ? variables.getJSONObject("input") : new JSONObject();
                if (input.has("language")) {
                    user.put("language", input.get("language"));
                }
                JSONObject preferences = input.optJSONObject("userPreferences");
                if (preferences != null && preferences.has("hideOnlineStatus")) {
                    user.put("hideOnlineStatus", preferences.getBoolean("hideOnlineStatus"));
                }
                // The profile's own fields, as the edit profile screen sends them
                for (String field : PROFILE_FIELDS) {
                    if (input.has(field)) {
                        user.put(field, input.get(field));
                    }
                }
                // The matchmaking criteria, where the criteria query and the people lists read them
                if (input.has("lookingForTags")) {
                    if (seed.optJSONObject("lookingForTags") == null) {
                        seed.put("lookingForTags", new JSONObject());
                    }
                    seed.getJSONObject("lookingForTags").put(userId, input.getJSONArray("lookingForTags"));
                }
                data.put("updateUser", new JSONObject().put("id", userId));
                break;
            }
            case "SetPassword":
                // The legacy onboarding's password: the hosted login page checks it from then on
                user(userId).put("password", variables.getString("password"));
                data.put("setPassword", true);
                break;
            case "TermsAndConditionsState":
                data.put("user", new JSONObject().put("__typename", "Core_SelfUser")
                        .put("termsAgreedOn", user(userId).opt("termsAgreedOn")));
                break;
            case "AcceptTermsAndConditions":
                user(userId).put("termsAgreedOn", java.time.Instant.now().toString());
                data.put("acceptTermsAndConditions", true);
                break;
            case "UploadFile": {
                // An uploaded file: its id, name, bytes and its path under the stand-in's address, which it answers
                String id = "file-" + java.util.UUID.randomUUID();
                JSONObject file = new JSONObject().put("id", id).put("name", variables.getString("name"))
                        .put("url", "/uploads/" + id + "/" + variables.getString("name")).put("userId", userId)
                        .put("content", variables.getString("content"));
                synchronized (seed) {
                    if (seed.optJSONArray("files") == null) {
                        seed.put("files", new JSONArray());
                    }
                    seed.getJSONArray("files").put(file);
                }
                data.put("uploadFile", new JSONObject().put("id", id).put("url", baseUrl.get() + file.getString("url")));
                break;
            }
            case "UpdateCustomFields": {
                // The values of the caller's own profile fields, as the edit profile screen sends them
                JSONObject user = user(userId);
                if (user.optJSONObject("customFields") == null) {
                    user.put("customFields", new JSONObject());
                }
                JSONArray fields = variables.getJSONArray("fields");
                JSONArray updated = new JSONArray();
                for (int i = 0; i < fields.length(); i++) {
                    JSONObject field = fields.getJSONObject(i);
                    user.getJSONObject("customFields").put(field.getString("fieldId"), field.opt("value"));
                    updated.put(field.getString("fieldId"));
                }
                data.put("updateCustomFields", updated);
                break;
            }
            case "DeleteUser": {
                user(userId);
                for (Iterator<JSONObject> users = usersByEmail.values().iterator(); users.hasNext(); ) {
                    if (userId.equals(users.next().optString("id"))) {
                        users.remove();
                    }
                }
                data.put("deleteUser", true);
                break;
            }
            default:
                throw new CoreApiAnswers.Refusal("UNKNOWN_OPERATION", "Unknown operation " + operation);
        }
        return data;
    }

    /** The file at /uploads/ID/NAME: the bytes uploaded, a seeded file's a one-page PDF with its name; null for an unknown one. */
    byte[] uploadedFile(String path) throws Exception {
        String id = path.substring(0, Math.max(path.indexOf('/'), 0));
        synchronized (seed) {
            for (JSONObject file : SeedJson.list(seed, "files")) {
                if (file.getString("id").equals(id)) {
                    return file.has("content") ? Base64.getDecoder().decode(file.getString("content")) : CatalogAnswers.pdf(file.getString("name"));
                }
            }
        }
        return null;
    }

    private JSONObject user(String userId) throws CoreApiAnswers.Refusal {
        for (JSONObject user : usersByEmail.values()) {
            if (userId.equals(user.optString("id"))) {
                return user;
            }
        }
        throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such user");
    }
}
