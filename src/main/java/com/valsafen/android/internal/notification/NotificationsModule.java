/*
 * Groups two Hilt modules for NotificationPresenter inside a holder class that cannot be
 * instantiated. NotificationBindingModule is installed in ViewModelComponent and binds the
 * presenter into the ViewModel map under its class key. FeatureFlagModule is installed in
 * ActivityRetainedComponent and adds the same class key to HiltViewModelMap.KeySet with the
 * constant value true.
 */
package com.valsafen.android.internal.notification;

import com.dravono.apps.android.ui.notification.NotificationPresenter;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NotificationPresenter.class
)
public final class NotificationsModule {
  private NotificationsModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NotificationBindingModule {
    private NotificationBindingModule() {
    }

    @IntoMap
    @LazyClassKey(NotificationPresenter.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindRouter(NotificationPresenter results);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FeatureFlagModule {
    private FeatureFlagModule() {
    }

    /**
     * NotificationsEnabledProvider.provideEnabled calls this method directly, so its result is
     * also that provider's value.
     */
    @IntoMap
    @LazyClassKey(NotificationPresenter.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean isNotificationsEnabled() {
      return true;
    }
  }
}
