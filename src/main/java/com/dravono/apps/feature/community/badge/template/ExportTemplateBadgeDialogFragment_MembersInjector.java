/*
 * Writes three dependencies onto an ExportTemplateBadgeDialogFragment. It keeps one provider per
 * field, and injectMembers pulls a value from each with get() and assigns it through a static
 * helper that sets the fragment's field directly. The helpers can also be called on their own to
 * set a single field. They assign without setters, so the fields must be reachable from this
 * package.
 */
package com.dravono.apps.feature.community.badge.template;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.uk0.g;

@e
@w
public final class ExportTemplateBadgeDialogFragment_MembersInjector implements g<ExportTemplateBadgeDialogFragment> {
  /**
   * Each provider is stored as passed with no null check; a null provider only fails, with a
   * NullPointerException, when injectMembers calls get().
   */
  private final c<ExportTemplateViewModel.Factory> viewModelFactoryProvider;

  private final c<com.valsafen.android.internal.b50.b> appColoringManagerProvider;

  private final c<com.valsafen.android.internal.t00.g> downloadManagerProvider;

  public ExportTemplateBadgeDialogFragment_MembersInjector(
      c<ExportTemplateViewModel.Factory> viewModelFactoryProvider,
      c<com.valsafen.android.internal.b50.b> appColoringManagerProvider,
      c<com.valsafen.android.internal.t00.g> downloadManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appColoringManagerProvider = appColoringManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Static alternative to the constructor that takes the same three providers in the same order.
   */
  public static g<ExportTemplateBadgeDialogFragment> create(
      c<ExportTemplateViewModel.Factory> viewModelFactoryProvider,
      c<com.valsafen.android.internal.b50.b> appColoringManagerProvider,
      c<com.valsafen.android.internal.t00.g> downloadManagerProvider) {
    return new ExportTemplateBadgeDialogFragment_MembersInjector(viewModelFactoryProvider, appColoringManagerProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(ExportTemplateBadgeDialogFragment instance) {
    // Each call fetches one value per provider, in this order: view model factory, coloring
    // manager, download manager. Whether repeated injections share objects depends on the
    // providers.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppColoringManager(instance, appColoringManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  @k("com.dravono.apps.feature.community.badge.template.ExportTemplateBadgeDialogFragment.appColoringManager")
  public static void injectAppColoringManager(ExportTemplateBadgeDialogFragment instance,
      com.valsafen.android.internal.b50.b appColoringManager) {
    // Direct field write with no check, so passing null leaves the field null.
    instance.appColoringManager = appColoringManager;
  }

  @k("com.dravono.apps.feature.community.badge.template.ExportTemplateBadgeDialogFragment.downloadManager")
  public static void injectDownloadManager(ExportTemplateBadgeDialogFragment instance,
      com.valsafen.android.internal.t00.g downloadManager) {
    instance.downloadManager = downloadManager;
  }

  @k("com.dravono.apps.feature.community.badge.template.ExportTemplateBadgeDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(ExportTemplateBadgeDialogFragment instance,
      ExportTemplateViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
