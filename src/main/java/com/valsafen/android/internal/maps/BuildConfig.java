package com.valsafen.android.internal.maps;

public final class BuildConfig {

    /**
     * Build type.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Whether the build type is debuggable.
     */
    public static final boolean DEBUG = false;

    /**
     * Client id
     */
    public static final String CLIENT_ID = "tenant";

    /**
     * Application identifier.
     */
    public static final String APPLICATION_ID = "com.example.apps.maps";

    /**
     * App host.
     */
    public static final String APP_HOST = "tenant.app.events.example";

    /**
     * CHAT_API url.
     */
    public static final String CHAT_API_URL = "https://chat-api.events.example/graphql";

    /**
     * Chat subscriptions url.
     */
    public static final String CHAT_SUBSCRIPTIONS_URL = "wss://chat-api.events.example/subscriptions";

    /**
     * API subscriptions url.
     */
    public static final String API_SUBSCRIPTIONS_URL = "wss://api.events.example/subscriptions";

    /**
     * Studio url.
     */
    public static final String STUDIO_URL = "https://studio.events.example";

    /**
     * Image host.
     */
    public static final String IMAGE_HOST = "img.events.example";

    /**
     * API url.
     */
    public static final String API_URL = "https://api.events.example";

    /**
     * Tracking url.
     */
    public static final String TRACKING_URL = "https://t.events.example/";

    /**
     * RTM url.
     */
    public static final String RTM_URL = "wss://rtm.events.example";

    /**
     * Flavor.
     */
    public static final String FLAVOR = "tenantProd";

    /**
     * Flavor client.
     */
    public static final String FLAVOR_CLIENT = "tenant";

    /**
     * Environment.
     */
    public static final String ENVIRONMENT = "prod";

    /**
     * Refresh token key.
     */
    public static final String REFRESH_TOKEN_KEY = "dravono-auth-api-refresh-token";
}
