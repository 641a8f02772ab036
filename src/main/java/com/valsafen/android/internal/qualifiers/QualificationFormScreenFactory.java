/*
 * Builds QualificationFormScreen objects from one per-call argument, QualificationFormArgs, plus
 * eight held suppliers. Unlike the other factories here, it implements no interface with get().
 * Callers use createFactory(args), which reads all eight suppliers at that moment and passes them,
 * after args, to newInstance. newInstance calls the QualificationFormScreen constructor with the
 * same nine arguments in the same order, so every call yields a new screen.
 */
package com.valsafen.android.internal.qualifiers;

import com.dravono.apps.feature.qualifiers.QualificationFormScreen;
import com.dravono.apps.feature.qualifiers.QualificationState;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.configuration.EventProvider;
import com.valsafen.android.internal.data.SessionRepository;
import com.valsafen.android.internal.data.SettingsRepository;
import com.valsafen.android.internal.features.FeatureFlags;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.users.UserRepository;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class QualificationFormScreenFactory {
  /**
   * The field names differ from their types: visitor supplies a QualifierRepository, settings
   * supplies FeatureFlags, screenState supplies a QualifierService, and navigator supplies a
   * SettingsRepository. Each field's position in the createFactory call, not its name, decides
   * which constructor parameter it fills.
   */
  private final c<SessionRepository> session;

  private final c<UserRepository> user;

  private final c<EventProvider> event;

  private final c<QualifierRepository> visitor;

  private final c<FeatureFlags> settings;

  private final c<QualifierService> screenState;

  private final c<SettingsRepository> navigator;

  private final c<QualificationState> formState;

  public QualificationFormScreenFactory(c<SessionRepository> session, c<UserRepository> user,
      c<EventProvider> event, c<QualifierRepository> visitor,
      c<FeatureFlags> settings, c<QualifierService> screenState,
      c<SettingsRepository> navigator, c<QualificationState> formState) {
    this.session = session;
    this.user = user;
    this.event = event;
    this.visitor = visitor;
    this.settings = settings;
    this.screenState = screenState;
    this.navigator = navigator;
    this.formState = formState;
  }

  /**
   * args is not checked here, so null passes straight through to the screen constructor.
   */
  public QualificationFormScreen createFactory(QualificationFormArgs args) {
    return newInstance(args, session.get(), user.get(), event.get(), visitor.get(), settings.get(), screenState.get(), navigator.get(), formState.get());
  }

  public static QualificationFormScreenFactory create(c<SessionRepository> session, c<UserRepository> user,
      c<EventProvider> event, c<QualifierRepository> visitor,
      c<FeatureFlags> settings, c<QualifierService> screenState,
      c<SettingsRepository> navigator, c<QualificationState> formState) {
    return new QualificationFormScreenFactory(session, user, event, visitor, settings, screenState, navigator, formState);
  }

  public static QualificationFormScreen newInstance(QualificationFormArgs args, SessionRepository session,
      UserRepository user, EventProvider event,
      QualifierRepository visitor, FeatureFlags settings, QualifierService screenState,
      SettingsRepository navigator, QualificationState formState) {
    return new QualificationFormScreen(args, session, user, event, visitor, settings, screenState, navigator, formState);
  }
}
