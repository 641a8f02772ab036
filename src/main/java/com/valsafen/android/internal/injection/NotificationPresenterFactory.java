/*
 * Builds a NotificationPresenter from an EventConfigProvider and a NotificationClickHandler. get
 * takes one value from each stored provider and passes them, in that order, to newInstance, which
 * calls the NotificationPresenter constructor. create returns a new factory on each call rather
 * than a shared one.
 */
package com.valsafen.android.internal.injection;

import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.j50.NotificationClickHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final Provider<EventConfigProvider> settingsProvider;

  /**
   * coloringProvider supplies the NotificationClickHandler, which newInstance passes as the second
   * constructor argument.
   */
  private final Provider<NotificationClickHandler> coloringProvider;

  public NotificationPresenterFactory(Provider<EventConfigProvider> settingsProvider,
      Provider<NotificationClickHandler> coloringProvider) {
    this.settingsProvider = settingsProvider;
    this.coloringProvider = coloringProvider;
  }

  @Override
  public NotificationPresenter get() {
    // Each get builds a new presenter; settingsProvider is resolved before coloringProvider.
    return newInstance(settingsProvider.get(), coloringProvider.get());
  }

  public static NotificationPresenterFactory create(Provider<EventConfigProvider> settingsProvider,
      Provider<NotificationClickHandler> coloringProvider) {
    return new NotificationPresenterFactory(settingsProvider, coloringProvider);
  }

  public static NotificationPresenter newInstance(EventConfigProvider settingsProvider,
      NotificationClickHandler coloringProvider) {
    return new NotificationPresenter(settingsProvider, coloringProvider);
  }
}
