/*
 * Builds a LocaleContextWrapper from a LanguageRepository and a ContextWithLocaleGenerator. The
 * constructor and create only store the two providers, so neither dependency is resolved until get
 * runs. get then takes one value from each provider and passes both, in that order, to
 * newInstance.
 */
package com.valsafen.android.internal.injection;

import com.valsafen.android.internal.language.LanguageRepository;
import com.valsafen.android.internal.localization.ContextWithLocaleGenerator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocaleContextWrapperFactory implements Factory<LocaleContextWrapper> {
  private final Provider<LanguageRepository> sessionProvider;

  private final Provider<ContextWithLocaleGenerator> configProvider;

  public LocaleContextWrapperFactory(Provider<LanguageRepository> sessionProvider,
      Provider<ContextWithLocaleGenerator> configProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LocaleContextWrapper get() {
    // sessionProvider supplies the LanguageRepository and configProvider the
    // ContextWithLocaleGenerator; this order matches the LocaleContextWrapper constructor, and
    // each call builds a new wrapper.
    return newInstance(sessionProvider.get(), configProvider.get());
  }

  public static LocaleContextWrapperFactory create(Provider<LanguageRepository> sessionProvider,
      Provider<ContextWithLocaleGenerator> configProvider) {
    return new LocaleContextWrapperFactory(sessionProvider, configProvider);
  }

  public static LocaleContextWrapper newInstance(LanguageRepository sessionProvider,
      ContextWithLocaleGenerator configProvider) {
    return new LocaleContextWrapper(sessionProvider, configProvider);
  }
}
