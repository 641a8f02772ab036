/*
 * Builds a ProductsGateway from an ApiClient. get() reads the held ApiClient supplier on every
 * call and passes the client to newInstance, so each call makes a new gateway. create() and the
 * constructor only store the supplier.
 */
package com.valsafen.android.internal.myproducts;

import com.valsafen.android.internal.api.ApiClient;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class ProductsGatewayFactory implements com.valsafen.android.internal.bm0.h<ProductsGateway> {
  private final c<ApiClient> client;

  public ProductsGatewayFactory(c<ApiClient> client) {
    this.client = client;
  }

  @Override
  public ProductsGateway get() {
    return newInstance(client.get());
  }

  public static ProductsGatewayFactory create(c<ApiClient> client) {
    return new ProductsGatewayFactory(client);
  }

  public static ProductsGateway newInstance(ApiClient client) {
    return new ProductsGateway(client);
  }
}
