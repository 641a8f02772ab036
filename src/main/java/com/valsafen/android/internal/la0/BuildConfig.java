package com.valsafen.android.internal.la0;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dravono.apps.feature.login";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_NAME = "eventappProd";

  public static final String FLAVOR_APP = "eventapp";

  public static final String ENVIRONMENT = "prod";

  public static final String CHAT_API_URL = "https://chat-api.events.example/graphql";

  public static final String CHAT_SUBSCRIPTIONS_URL = "wss://chat-api.events.example/subscriptions";

  public static final String API_SUBSCRIPTIONS_URL = "wss://api.events.example/subscriptions";

  public static final String STUDIO_URL = "https://studio.events.example";

  public static final String IMAGE_HOST = "img.events.example";

  public static final String RTM_URL = "wss://rtm.events.example";

  public static final String APP_FLAVOR = "eventapp";

  public static final String API_URL = "https://api.events.example";

  public static final String TRACKING_URL = "https://t.events.example/";

  public static final String APP_HOST = "eventapp.app.events.example";

  public static final String REFRESH_TOKEN_KEY = "dravono-auth-api-refresh-token";
}
