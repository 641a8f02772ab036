/*
 * Implements MyScheduleViewModel.Factory by passing each content context to a ScheduleDependency
 * and returning the view model it gives back. The two static methods build a new factory and wrap
 * it with l.a, one typed as c and one as t.
 */
package com.dravono.apps.feature.myvisits.schedule;

import com.dravono.apps.core.data.model.ContentContext;
import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;
import com.valsafen.android.internal.myschedule.ScheduleDependency;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
public final class ScheduleViewModelFactory implements MyScheduleViewModel.Factory {
  private final ScheduleDependency scheduleDependency;

  /**
   * Package-private, so code outside this package gets the factory through provideFactory or
   * provideProvider.
   */
  ScheduleViewModelFactory(ScheduleDependency scheduleDependency) {
    this.scheduleDependency = scheduleDependency;
  }

  @Override
  public MyScheduleViewModel createSchedule(
      ContentContext contentContext) {
    // Nothing is cached here; every call goes to scheduleDependency.get with the given context.
    return scheduleDependency.get(contentContext);
  }

  public static c<MyScheduleViewModel.Factory> provideFactory(
      ScheduleDependency scheduleDependency) {
    return l.a(new ScheduleViewModelFactory(scheduleDependency));
  }

  public static t<MyScheduleViewModel.Factory> provideProvider(
      ScheduleDependency scheduleDependency) {
    return l.a(new ScheduleViewModelFactory(scheduleDependency));
  }
}
