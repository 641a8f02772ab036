/*
 * Declares injectFragment, the one method through which a SortModeFragment is handed over for
 * member injection; its annotation names SortModeFragment as the top-level class.
 */
package com.valsafen.android.internal.contacts2;

import com.dravono.apps.android.ui.contacts.SortModeFragment;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = SortModeFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface SortModeFragmentInjector {
  void injectFragment(SortModeFragment fragment);
}
