/*
 * Base class for LoginWebViewActivity that ties field injection, view model creation and
 * saved-state setup to the activity lifecycle. The constructor registers a context-available
 * listener, so inject() runs once the activity gets its context, ahead of the body of onCreate.
 * inject() asks the lazily built ActivityComponentManager for its component and passes it the
 * concrete activity. The same manager then supplies the SavedStateHandleHolder that onCreate fills
 * and onDestroy clears.
 */
package com.dravono.apps.feature.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.web.web.BaseWebViewActivity;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.la0.LoginWebViewInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginWebViewActivity<S extends m0, VM extends BaseViewModel<S>>
    extends BaseWebViewActivity<S, VM> implements GeneratedComponentManagerHolder {
  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  // Lock for componentManager.
  private final Object componentLock = new Object();

  /**
   * Assigned only in onCreate, and only when the application is a GeneratedComponentManager;
   * otherwise it stays null, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHelper;

  // Only request the injection once.
  private boolean injected = false;

  Hilt_LoginWebViewActivity() {
    super();
    // Registering in the constructor puts the listener in place before any context-available
    // dispatch, so fields are set by the time subclass code after super.onCreate reads them.
    registerContextListener();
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
    // The flag is set before the injector runs, so any later dispatch returns early, even if this
    // injection threw.
    injected = true;
    LoginWebViewInjector injector = ((LoginWebViewInjector) generatedComponent());
    // Safe cast: this class is only extended by LoginWebViewActivity.
    LoginWebViewActivity asActivity = ((LoginWebViewActivity) UnsafeCasts.<Object>unsafeCast(this));

    injector.inject(asActivity);
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read skips the lock once a manager exists; the second check inside the lock
    // keeps two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested without an explicit factory go through the component-aware factory,
    // with the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupSavedStateHandle();
  }

  private void setupSavedStateHandle() {
    // With an application that exposes no component, no holder is fetched and savedStateHelper
    // stays null.
    if(getApplication() instanceof GeneratedComponentManager) {
      // The holder keeps the creation extras until it is cleared in onDestroy.
      savedStateHelper = componentManager().getSavedStateHandleHolder();
      if(savedStateHelper.isInvalid()) {
        savedStateHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(savedStateHelper != null) {
      savedStateHelper.clear();
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Runs each time the context becomes available; the injected flag turns every call
            // after the first into a no-op.
            inject();
          }
        });
  }
}
