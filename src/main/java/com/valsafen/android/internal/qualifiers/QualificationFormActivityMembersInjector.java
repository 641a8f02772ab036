/*
 * Fills the appColoringManager field of a QualificationFormActivity from one held
 * EventConfigProvider supplier, read with get() on each injectMembers call. The static
 * injectAppColoringManager does the write and can be called directly, without an injector
 * instance. Its annotation carries the field's full name. The field sits in another package, so it
 * must be public for the assignment to compile.
 */
package com.valsafen.android.internal.qualifiers;

import com.dravono.apps.feature.qualifiers.QualificationFormActivity;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
public final class QualificationFormActivityMembersInjector implements com.valsafen.android.internal.uk0.g<QualificationFormActivity> {
  private final c<EventConfigProvider> colorManager;

  public QualificationFormActivityMembersInjector(c<EventConfigProvider> colorManager) {
    this.colorManager = colorManager;
  }

  public static com.valsafen.android.internal.uk0.g<QualificationFormActivity> create(
      final c<EventConfigProvider> colorManager) {
    return new QualificationFormActivityMembersInjector(colorManager);
  }

  @Override
  public void injectMembers(QualificationFormActivity instance) {
    injectAppColoringManager(instance, colorManager.get());
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.qualifiers.QualificationFormActivity.appColoringManager")
  public static void injectAppColoringManager(QualificationFormActivity instance,
      EventConfigProvider appColoringManager) {
    instance.appColoringManager = appColoringManager;
  }
}
