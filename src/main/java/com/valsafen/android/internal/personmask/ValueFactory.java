/*
 * Dagger factory that produces PersonMaskHolder objects. The factory itself is a lazily created
 * singleton, while get and createValue each build a new holder on every call.
 */
package com.valsafen.android.internal.personmask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValueFactory implements Factory<PersonMaskHolder> {
  @Override
  public PersonMaskHolder get() {
    return createValue();
  }

  private static final class InstanceHolder {
    private static final ValueFactory INSTANCE = new ValueFactory();
  }

  public static ValueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonMaskHolder createValue() {
    return new PersonMaskHolder();
  }
}
