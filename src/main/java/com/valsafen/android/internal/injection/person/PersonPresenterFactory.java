/*
 * Builds a QualificationSectionManager from five dependencies: a DataProvider, a ConfigProvider, a
 * ClickHandler, a PersonDefaults and a PersonData. The last two are the outputs of
 * PersonDefaultsFactory and PersonDataFactory, and the result is the final input that
 * PersonFactory passes to PersonViewModel. The fields hold handles; get() resolves each one once
 * and forwards the values to newInstance, which calls the constructor in the same positional
 * order.
 */
package com.valsafen.android.internal.injection.person;

import com.dravono.apps.feature.people.person.QualificationSectionManager;
import com.valsafen.android.internal.common.ConfigProvider;
import com.valsafen.android.internal.handlers.ClickHandler;
import com.valsafen.android.internal.sources.DataProvider;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class PersonPresenterFactory implements com.valsafen.android.internal.bm0.h<QualificationSectionManager> {
  /**
   * Fields are named for roles rather than types; for example, stateProvider holds the
   * PersonDefaults handle and dataFactoryProvider holds the PersonData handle, so follow the types
   * when wiring.
   */
  private final com.valsafen.android.internal.tr0.c<DataProvider> dataProvider;

  private final com.valsafen.android.internal.tr0.c<ConfigProvider> configProvider;

  private final com.valsafen.android.internal.tr0.c<ClickHandler> handlerProvider;

  private final com.valsafen.android.internal.tr0.c<PersonDefaults> stateProvider;

  private final com.valsafen.android.internal.tr0.c<PersonData> dataFactoryProvider;

  public PersonPresenterFactory(com.valsafen.android.internal.tr0.c<DataProvider> dataProvider,
      com.valsafen.android.internal.tr0.c<ConfigProvider> configProvider,
      com.valsafen.android.internal.tr0.c<ClickHandler> handlerProvider,
      com.valsafen.android.internal.tr0.c<PersonDefaults> stateProvider,
      com.valsafen.android.internal.tr0.c<PersonData> dataFactoryProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
    this.stateProvider = stateProvider;
    this.dataFactoryProvider = dataFactoryProvider;
  }

  @Override
  public QualificationSectionManager get() {
    // Arguments are evaluated left to right, so dataProvider.get() runs first. Every call yields a
    // new QualificationSectionManager, because newInstance always uses new.
    return newInstance(dataProvider.get(), configProvider.get(), handlerProvider.get(), stateProvider.get(), dataFactoryProvider.get());
  }

  public static PersonPresenterFactory create(com.valsafen.android.internal.tr0.c<DataProvider> dataProvider,
      com.valsafen.android.internal.tr0.c<ConfigProvider> configProvider,
      com.valsafen.android.internal.tr0.c<ClickHandler> handlerProvider,
      com.valsafen.android.internal.tr0.c<PersonDefaults> stateProvider,
      com.valsafen.android.internal.tr0.c<PersonData> dataFactoryProvider) {
    return new PersonPresenterFactory(dataProvider, configProvider, handlerProvider, stateProvider, dataFactoryProvider);
  }

  public static QualificationSectionManager newInstance(DataProvider dataProvider, ConfigProvider configProvider,
      ClickHandler handlerProvider, PersonDefaults stateProvider, PersonData dataFactoryProvider) {
    // The order must match the QualificationSectionManager constructor: data, config, click
    // handler, defaults, then person data.
    return new QualificationSectionManager(dataProvider, configProvider, handlerProvider, stateProvider, dataFactoryProvider);
  }
}
