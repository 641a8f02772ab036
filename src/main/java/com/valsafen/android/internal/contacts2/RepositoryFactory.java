/*
 * Builds a ContactsRepository from two handles, one yielding an ApiService and one yielding a
 * uw0.a0 value. get reads both handles in that order and passes the results to newInstance, which
 * calls the ContactsRepository constructor, so every get builds a new repository.
 */
package com.valsafen.android.internal.contacts2;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.data.ApiService;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w("com.dravono.apps.core.di.IoDispatcher")
@com.valsafen.android.internal.bm0.x
public final class RepositoryFactory implements h<ContactsRepository> {
  private final com.valsafen.android.internal.tr0.c<ApiService> apiServiceProvider;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.uw0.a0> ioDispatcherProvider;

  public RepositoryFactory(com.valsafen.android.internal.tr0.c<ApiService> apiServiceProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.uw0.a0> ioDispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ContactsRepository get() {
    return newInstance(apiServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryFactory create(
      com.valsafen.android.internal.tr0.c<ApiService> apiServiceProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.uw0.a0> ioDispatcherProvider) {
    return new RepositoryFactory(apiServiceProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point that needs no handles; both arguments reach the ContactsRepository
   * constructor unchanged and unchecked, so a null ioDispatcher is not caught here.
   */
  public static ContactsRepository newInstance(ApiService apiService,
      com.valsafen.android.internal.uw0.a0 ioDispatcher) {
    return new ContactsRepository(apiService, ioDispatcher);
  }
}
