/*
 * Creates ScanCommunicator objects with no dependencies: get calls newInstance, which builds a new
 * one each time. create returns one shared factory kept in a holder class that is initialized on
 * first use. The scope metadata names ActivityScoped, so any reuse within an activity is left to
 * the component, not this factory.
 */
package com.valsafen.android.internal.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ScanCommunicatorFactory implements Factory<ScanCommunicator> {
  @Override
  public ScanCommunicator get() {
    return newInstance();
  }

  public static ScanCommunicatorFactory create() {
    return InstanceHolder.instance();
  }

  public static ScanCommunicator newInstance() {
    return new ScanCommunicator();
  }

  private static final class InstanceHolder {
    private static final ScanCommunicatorFactory INSTANCE = new ScanCommunicatorFactory();

    static ScanCommunicatorFactory instance() {
      return INSTANCE;
    }
  }
}
