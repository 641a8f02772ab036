/*
 * Hands out ContactsConfig objects: the provider itself is one shared instance from
 * InstanceHolder, but each get goes through newInstance and constructs a new ContactsConfig, so
 * two get calls never return the same config.
 */
package com.valsafen.android.internal.contacts2;

import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class ContactsStateProvider implements h<ContactsConfig> {
  @Override
  public ContactsConfig get() {
    return newInstance();
  }

  public static ContactsStateProvider create() {
    return InstanceHolder.instance();
  }

  public static ContactsConfig newInstance() {
    return new ContactsConfig();
  }

  private static final class InstanceHolder {
    private static final ContactsStateProvider INSTANCE = new ContactsStateProvider();

    static ContactsStateProvider instance() {
      return INSTANCE;
    }
  }
}
