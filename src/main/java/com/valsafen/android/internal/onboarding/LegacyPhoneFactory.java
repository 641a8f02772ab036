/*
 * Supplies NextPageResolver instances to the dependency graph through a stateless Dagger factory.
 * The factory itself is a single instance, created lazily by the nested holder class. Both get and
 * createValue construct a new resolver on every call, so resolvers are never shared between
 * callers.
 */
package com.valsafen.android.internal.onboarding;

import com.dravono.apps.legacy.phone.NextPageResolver;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyPhoneFactory implements Factory<NextPageResolver> {
  @Override
  public NextPageResolver get() {
    return createValue();
  }

  private static final class InstanceHolder {
    private static final LegacyPhoneFactory INSTANCE = new LegacyPhoneFactory();
  }

  public static LegacyPhoneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextPageResolver createValue() {
    return new NextPageResolver();
  }
}
