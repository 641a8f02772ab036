/*
 * Builds Analytics objects from an ApiClient and a Gson instance. The constructor stores providers
 * for both, and get() fetches the client and then the Gson. It hands them to newInstance, which
 * calls the Analytics constructor, so every get() returns a new Analytics. create wraps the
 * constructor, and newInstance serves callers that already hold both values.
 */
package com.valsafen.android.internal.resources2;

import com.google.gson.Gson;
import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@e
@w
@x
public final class GsonClientFactory implements h<Analytics> {
  private final com.valsafen.android.internal.tr0.c<ApiClient> clientProvider;

  private final com.valsafen.android.internal.tr0.c<Gson> gsonProvider;

  public GsonClientFactory(com.valsafen.android.internal.tr0.c<ApiClient> clientProvider,
      com.valsafen.android.internal.tr0.c<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Analytics get() {
    return newInstance(clientProvider.get(), gsonProvider.get());
  }

  public static GsonClientFactory create(com.valsafen.android.internal.tr0.c<ApiClient> clientProvider,
      com.valsafen.android.internal.tr0.c<Gson> gsonProvider) {
    return new GsonClientFactory(clientProvider, gsonProvider);
  }

  public static Analytics newInstance(ApiClient client, Gson gson) {
    return new Analytics(client, gson);
  }
}
