/*
 * Declares injectFragment, the one method through which a ContactsFragment is handed over for
 * member injection; its annotation names ContactsFragment as the top-level class.
 */
package com.valsafen.android.internal.contacts2;

import com.dravono.apps.android.ui.contacts.ContactsFragment;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = ContactsFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface ContactsFragmentInjector {
  void injectFragment(ContactsFragment fragment);
}
