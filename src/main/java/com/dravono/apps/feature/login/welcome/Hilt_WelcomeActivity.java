/*
 * Base class for WelcomeActivity, built on MvvmActivity, that connects field injection, view model
 * creation and saved-state setup to the activity lifecycle. A listener registered in the
 * constructor runs inject() when the context becomes available, which happens before the body of
 * onCreate. inject() then passes the concrete activity to the component from a lazily created
 * ActivityComponentManager. onCreate gets the SavedStateHandleHolder from that manager and
 * onDestroy clears it, so injection, view models and saved state all share one manager.
 */
package com.dravono.apps.feature.login.welcome;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.valsafen.android.internal.welcome.WelcomeActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WelcomeActivity<S, VM extends BaseViewModel<S>> extends MvvmActivity<S, VM>
    implements GeneratedComponentManagerHolder {
  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  // Lock for componentManager.
  private final Object componentLock = new Object();

  // Only request the injection once.
  private boolean injected = false;

  Hilt_WelcomeActivity() {
    super();
    // Registering here, before the activity has a context, guarantees inject() runs before
    // subclass code after super.onCreate reads injected fields.
    registerContextListener();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // savedStateHelper is null when setupSavedStateHandle found no component-providing
    // application, so the clear is skipped.
    if(savedStateHelper != null) {
      savedStateHelper.clear();
    }
  }

  private SavedStateHandleHolder savedStateHelper;

  private void setupSavedStateHandle() {
    // Without an application that exposes a component, no holder is fetched at all.
    if (getApplication() instanceof GeneratedComponentManager) {
      // The holder keeps the creation extras until it is cleared in onDestroy.
      savedStateHelper = componentManager().getSavedStateHandleHolder();
      if (savedStateHelper.isInvalid()) {
        savedStateHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field plus a second check under componentLock ensures at most one manager is
    // created even under concurrent first calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (injected) {
      return;
    }
    // Marked before injecting, so repeated context dispatches never inject twice, even if the
    // injector call threw.
    injected = true;
    WelcomeActivityInjector injector = ((WelcomeActivityInjector) generatedComponent());
    // Safe cast: this class is only extended by WelcomeActivity.
    WelcomeActivity activity = (WelcomeActivity) UnsafeCasts.<Object>unsafeCast(this);
    injector.inject(activity);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the superclass default factory as the delegate and creates view models through the
    // activity's component when no explicit factory is given.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Only the first invocation injects; the flag makes later ones no-ops.
            inject();
          }
        });
  }
}
