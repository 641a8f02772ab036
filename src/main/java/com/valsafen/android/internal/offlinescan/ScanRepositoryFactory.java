/*
 * Builds a ScanRepository around a ScanService. get() takes one ScanService from the stored
 * supplier and passes it to newInstance, which calls the constructor. No instance is cached, so
 * every get() returns a new repository.
 */
package com.valsafen.android.internal.offlinescan;

import com.valsafen.android.internal.service.ScanService;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class ScanRepositoryFactory implements com.valsafen.android.internal.bm0.h<ScanRepository> {
  /**
   * Supplies the ScanService that each new repository wraps, not the repository itself.
   */
  private final c<ScanService> repositoryProvider;

  public ScanRepositoryFactory(c<ScanService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScanRepository get() {
    return newInstance(repositoryProvider.get());
  }

  public static ScanRepositoryFactory create(c<ScanService> repositoryProvider) {
    return new ScanRepositoryFactory(repositoryProvider);
  }

  public static ScanRepository newInstance(ScanService scanService) {
    return new ScanRepository(scanService);
  }
}
