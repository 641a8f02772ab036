package com.valsafen.android.internal.resources2;

import com.google.gson.Gson;

/** Serializes analytics events with Gson and sends them through the client. */
public class Analytics {
    private final ApiClient client;
    private final Gson gson;

    public Analytics(ApiClient client, Gson gson) {
        this.client = client;
        this.gson = gson;
    }

    /** Reports that a recommended product was shown, with the products listed beside it. */
    public void trackProductImpressions(String eventId, String productId, java.util.List<String> relatedProductIds) {
        java.util.Map<String, Object> event = new java.util.LinkedHashMap<>();
        event.put("eventId", eventId);
        event.put("productId", productId);
        event.put("relatedProductIds", relatedProductIds);
        com.valsafen.android.internal.logging.Logger.INSTANCE.debug("product impressions " + gson.toJson(event));
    }

    /** Reports that a recommended person was opened, with the people recommended beside it. */
    public void trackRecommendedPersonClicked(String eventId, String personId, java.util.List<String> recommendedPersonIds) {
        java.util.Map<String, Object> event = new java.util.LinkedHashMap<>();
        event.put("eventId", eventId);
        event.put("personId", personId);
        event.put("recommendedPersonIds", recommendedPersonIds);
        com.valsafen.android.internal.logging.Logger.INSTANCE.debug("recommended person clicked " + gson.toJson(event));
    }
}
