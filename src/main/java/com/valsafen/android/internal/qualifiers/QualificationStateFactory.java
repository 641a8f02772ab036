/*
 * Creates a new QualificationState on every get() from a SessionRepository and a
 * SettingsRepository, both read from the held suppliers at call time. The SessionRepository
 * travels in the field named resources. create() and the constructor only store the suppliers. The
 * result is the same type that QualificationFormScreenFactory takes through its formState
 * supplier.
 */
package com.valsafen.android.internal.qualifiers;

import com.dravono.apps.feature.qualifiers.QualificationState;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.data.SessionRepository;
import com.valsafen.android.internal.data.SettingsRepository;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class QualificationStateFactory implements com.valsafen.android.internal.bm0.h<QualificationState> {
  private final c<SessionRepository> resources;

  private final c<SettingsRepository> settings;

  public QualificationStateFactory(c<SessionRepository> resources, c<SettingsRepository> settings) {
    this.resources = resources;
    this.settings = settings;
  }

  @Override
  public QualificationState get() {
    return newInstance(resources.get(), settings.get());
  }

  public static QualificationStateFactory create(c<SessionRepository> resources, c<SettingsRepository> settings) {
    return new QualificationStateFactory(resources, settings);
  }

  public static QualificationState newInstance(SessionRepository resources, SettingsRepository settings) {
    return new QualificationState(resources, settings);
  }
}
