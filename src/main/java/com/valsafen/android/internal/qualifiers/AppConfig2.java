/*
 * Holds build constants for a release, production variant: a debug flag, package and flavor names,
 * service endpoints, an image host and a preference key name. They are compile-time constant
 * expressions, so they are inlined into every class that reads them. A changed value only takes
 * effect after those classes are rebuilt.
 */
package com.valsafen.android.internal.qualifiers;

public final class AppConfig2 {
  /**
   * This is a constant false, so any branch guarded by it never runs.
   */
  public static final boolean DEBUG_ENABLED = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.dravono.apps.feature.qualifiers";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_VARIANT = "eventappProd";

  public static final String FLAVOR = "eventapp";

  public static final String ENVIRONMENT = "prod";

  public static final String CHAT_GRAPHQL_URL = "https://chat-api.platform.example/graphql";

  public static final String CHAT_SUBSCRIPTIONS_URL = "wss://chat-api.platform.example/subscriptions";

  public static final String API_SUBSCRIPTIONS_URL = "wss://api.platform.example/subscriptions";

  public static final String STUDIO_URL = "https://studio.platform.example";

  public static final String IMAGE_HOST = "img.platform.example";

  public static final String RTM_SOCKET_URL = "wss://rtm.platform.example";

  public static final String BRAND_NAME = "eventapp";

  public static final String API_URL = "https://api.platform.example";

  public static final String SHORT_LINK_URL = "https://t.platform.example/";

  public static final String APP_DOMAIN = "eventapp.app.platform.example";

  /**
   * A key string, not a token value.
   */
  public static final String REFRESH_TOKEN_PREF_KEY = "dravono-auth-api-refresh-token";
}
