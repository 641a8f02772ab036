/*
 * Builds ExportTemplateViewModel instances that need a caller-supplied Params plus three
 * dependencies drawn from providers. createViewModel fetches a value from each provider on every
 * call and passes them, with the params, to newInstance, which runs the constructor.
 * TemplateViewModelFactory_Factory wraps this class to expose it as
 * ExportTemplateViewModel.Factory.
 */
package com.dravono.apps.feature.community.badge.template;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.q30.p;
import com.valsafen.android.internal.tr0.c;

@e
@w
@x
public final class ExportTemplateViewModel_Factory {
  private final c<com.valsafen.android.internal.b40.d> repositoryProvider;

  private final c<p> coloringManagerProvider;

  private final c<com.valsafen.android.internal.u00.w> downloadManagerProvider;

  public ExportTemplateViewModel_Factory(c<com.valsafen.android.internal.b40.d> repositoryProvider,
      c<p> coloringManagerProvider,
      c<com.valsafen.android.internal.u00.w> downloadManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coloringManagerProvider = coloringManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static ExportTemplateViewModel_Factory create(c<com.valsafen.android.internal.b40.d> repositoryProvider,
      c<p> coloringManagerProvider,
      c<com.valsafen.android.internal.u00.w> downloadManagerProvider) {
    return new ExportTemplateViewModel_Factory(repositoryProvider, coloringManagerProvider, downloadManagerProvider);
  }

  /**
   * Static, so the view model can be built from values already in hand, without providers.
   */
  public static ExportTemplateViewModel newInstance(ExportTemplateViewModel.Params params,
      com.valsafen.android.internal.b40.d repository, p coloringManager,
      com.valsafen.android.internal.u00.w downloadManager) {
    return new ExportTemplateViewModel(params, repository, coloringManager, downloadManager);
  }

  public ExportTemplateViewModel createViewModel(ExportTemplateViewModel.Params params) {
    // All three get() calls run per view model, so sharing between view models depends on the
    // providers; params is passed through unchanged.
    return newInstance(params, repositoryProvider.get(), coloringManagerProvider.get(), downloadManagerProvider.get());
  }
}
