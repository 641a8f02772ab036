package com.valsafen.android.internal.expofp;

import com.dravono.apps.maps.expofp.MapRepository;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.maplogic.EventInProgressEvaluator;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class ExpoFpClientFactory implements h<MapRepository> {
  private final com.valsafen.android.internal.tr0.c<EventInProgressEvaluator> eventInProgressEvaluatorProvider;

  public ExpoFpClientFactory(com.valsafen.android.internal.tr0.c<EventInProgressEvaluator> eventInProgressEvaluatorProvider) {
    this.eventInProgressEvaluatorProvider = eventInProgressEvaluatorProvider;
  }

  @Override
  public MapRepository get() {
    return newInstance(eventInProgressEvaluatorProvider.get());
  }

  public static ExpoFpClientFactory create(
      com.valsafen.android.internal.tr0.c<EventInProgressEvaluator> eventInProgressEvaluatorProvider) {
    return new ExpoFpClientFactory(eventInProgressEvaluatorProvider);
  }

  /**
   * Skips the provider: the caller supplies the evaluator directly and gets a new MapRepository on
   * every call.
   */
  public static MapRepository newInstance(EventInProgressEvaluator eventInProgressEvaluator) {
    return new MapRepository(eventInProgressEvaluator);
  }
}
