/*
 * Supplies Communicator objects through Dagger's Factory interface. Both get() and the static
 * provideCommunicator() build a new Communicator on every call, and create() returns one shared
 * factory. The factory keeps no Communicator of its own.
 */
package com.valsafen.android.internal.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommunicatorFactory implements Factory<Communicator> {
  @Override
  public Communicator get() {
    return provideCommunicator();
  }

  public static CommunicatorFactory create() {
    return InstanceHolder.instance();
  }

  public static Communicator provideCommunicator() {
    return new Communicator();
  }

  /**
   * The holder class is initialized on the first create() call, and JVM class initialization makes
   * that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommunicatorFactory INSTANCE = new CommunicatorFactory();

    static CommunicatorFactory instance() {
      return INSTANCE;
    }
  }
}
