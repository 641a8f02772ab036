package com.valsafen.android.internal.expofp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.platform.apps.maps.expofp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demoappProd";
  public static final String FLAVOR_APP = "demoapp";
  public static final String ENVIRONMENT = "prod";
  public static final String CHAT_GRAPHQL_URL = "https://chat-api.platform.example/graphql";
  public static final String CHAT_SUBSCRIPTIONS_URL = "wss://chat-api.platform.example/subscriptions";
  public static final String SUBSCRIPTIONS_URL = "wss://api.platform.example/subscriptions";
  public static final String STUDIO_URL = "https://studio.platform.example";
  public static final String IMAGE_HOST = "img.platform.example";
  public static final String RTM_URL = "wss://rtm.platform.example";
  public static final String TENANT = "demoapp";
  public static final String API_URL = "https://api.platform.example";
  public static final String SHARE_URL = "https://t.platform.example/";
  public static final String APP_HOST = "demoapp.app.platform.example";
  public static final String REFRESH_TOKEN_PREF_KEY = "dravono-auth-api-refresh-token";
}
