/*
 * Adapts ExportTemplateViewModel_Factory to the ExportTemplateViewModel.Factory interface by
 * forwarding create(params) to createViewModel. provider and createProvider each wrap a new
 * adapter with l.a, differing only in declared return type.
 */
package com.dravono.apps.feature.community.badge.template;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;
import com.valsafen.android.internal.tr0.c;

@e
public final class TemplateViewModelFactory_Factory implements ExportTemplateViewModel.Factory {
  private final ExportTemplateViewModel_Factory factory;

  /**
   * Package-private, so outside code gets instances through provider or createProvider.
   */
  TemplateViewModelFactory_Factory(ExportTemplateViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ExportTemplateViewModel create(ExportTemplateViewModel.Params params) {
    // Every call builds a new view model and pulls fresh provider values.
    return factory.createViewModel(params);
  }

  public static c<ExportTemplateViewModel.Factory> provider(ExportTemplateViewModel_Factory factory) {
    return l.a(new TemplateViewModelFactory_Factory(factory));
  }

  public static t<ExportTemplateViewModel.Factory> createProvider(
      ExportTemplateViewModel_Factory factory) {
    return l.a(new TemplateViewModelFactory_Factory(factory));
  }
}
