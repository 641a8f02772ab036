/*
 * Supplies ProgramCommunicator objects to Dagger. get and createInstance both build a new
 * communicator on each call, and the ActivityScoped metadata is only recorded here, not enforced.
 */
package com.valsafen.android.internal.programlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class ProgramCommunicatorFactory implements Factory<ProgramCommunicator> {
    @Override
    public ProgramCommunicator get() {
        return createInstance();
    }

    public static ProgramCommunicatorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProgramCommunicator createInstance() {
        return new ProgramCommunicator();
    }

    /**
     * The JVM creates INSTANCE once, the first time this holder is used, so create always returns
     * the same factory object.
     */
    private static final class InstanceHolder {
        private static final ProgramCommunicatorFactory INSTANCE = new ProgramCommunicatorFactory();
    }
}
