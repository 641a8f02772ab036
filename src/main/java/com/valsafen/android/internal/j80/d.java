package com.valsafen.android.internal.j80;

import com.dravono.apps.feature.chat.form.FormsFragment;
import com.valsafen.android.internal.forms.FormsFragmentInjector;

/** The forms screen's injector as its Hilt_ base names it: the same as {@link FormsFragmentInjector}. */
public interface d extends FormsFragmentInjector {
  default void W(FormsFragment fragment) {
    inject(fragment);
  }
}
