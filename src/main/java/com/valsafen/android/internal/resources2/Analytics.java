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
}
