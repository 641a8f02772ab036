/*
 * Interface with one method, which takes the QualificationFormActivity to inject; its first
 * annotation names that activity as the top-level class.
 */
package com.valsafen.android.internal.qualifiers;

import com.dravono.apps.feature.qualifiers.QualificationFormActivity;

@com.valsafen.android.internal.ml0.a(topLevelClass = QualificationFormActivity.class)
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
@com.valsafen.android.internal.ol0.e
public interface QualificationFormActivityInjector {
  void inject(QualificationFormActivity activity);
}
