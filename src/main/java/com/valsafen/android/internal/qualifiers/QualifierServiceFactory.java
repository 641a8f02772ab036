/*
 * Builds a new QualifierService around an HttpClient on every get(), fetching the client from its
 * supplier at call time. The static newInstance skips the supplier for callers that already have a
 * client. create() and the constructor just store the supplier.
 */
package com.valsafen.android.internal.qualifiers;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.http.HttpClient;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class QualifierServiceFactory implements com.valsafen.android.internal.bm0.h<QualifierService> {
  private final c<HttpClient> httpClient;

  public QualifierServiceFactory(c<HttpClient> httpClient) {
    this.httpClient = httpClient;
  }

  @Override
  public QualifierService get() {
    return newInstance(httpClient.get());
  }

  public static QualifierServiceFactory create(c<HttpClient> httpClient) {
    return new QualifierServiceFactory(httpClient);
  }

  public static QualifierService newInstance(HttpClient httpClient) {
    return new QualifierService(httpClient);
  }
}
