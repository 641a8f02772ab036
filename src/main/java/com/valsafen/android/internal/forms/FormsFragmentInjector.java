package com.valsafen.android.internal.forms;

import com.dravono.apps.feature.chat.form.FormsFragment;

/**
 * The instance passed in must be a FormsFragment; no other fragment type is accepted.
 */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = FormsFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface FormsFragmentInjector {
  /**
   * Injects members into the given instance.
   *
   * @param instance an instance of FormsFragment
   */
  void inject(FormsFragment instance);
}
