/*
 * Supplies the boxed feature flag for the MyMeetingsViewModel key-set binding by delegating to
 * MeetingModule.FeatureModule, whose provider returns a constant true. One shared factory instance
 * is handed out through a lazily initialized holder class.
 */
package com.valsafen.android.internal.dayheader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FeatureEnabledFactory
        implements Factory<Boolean> {
    public static FeatureEnabledFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provideFeatureEnabled() {
        return MeetingModule.FeatureModule.provideFeatureEnabled();
    }

    @Override
    public Boolean get() {
        return provideFeatureEnabled();
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, so the single instance
     * is created lazily and exactly once without explicit locking.
     */
    private static final class InstanceHolder {
        private static final FeatureEnabledFactory INSTANCE = new FeatureEnabledFactory();

        static FeatureEnabledFactory getInstance() {
            return INSTANCE;
        }
    }
}
