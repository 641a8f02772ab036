/*
 * Base class for MeetingActivity, built on DefaultActivity, that performs field injection and
 * prepares view model and saved-state support through one component manager. The constructor
 * registers a listener that calls inject() once the activity has a context, before the body of
 * onCreate. inject() runs only once and passes the concrete activity to the component of a lazily
 * built ActivityComponentManager. onCreate fetches that manager's SavedStateHandleHolder and sets
 * its extras if the holder is invalid, and onDestroy clears it.
 */
package com.dravono.apps.feature.meetings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultActivity;
import com.valsafen.android.internal.meetings.MeetingActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MeetingActivity extends DefaultActivity implements GeneratedComponentManagerHolder {
  // Generated Component holder.
  private volatile ActivityComponentManager componentManager;

  // Lock for componentManager.
  private final Object componentLock = new Object();

  /**
   * Set in onCreate only for applications that are a GeneratedComponentManager; otherwise it
   * remains null.
   */
  private SavedStateHandleHolder savedStateHelper;

  // Only request the injection once.
  private boolean injected = false;

  Hilt_MeetingActivity() {
    super();
    // The listener has to be added before the context arrives, or the injection trigger would
    // never fire.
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
    // Setting the flag before calling the injector makes every later call return early, including
    // after a failed attempt.
    injected = true;
    MeetingActivityInjector injector = ((MeetingActivityInjector) generatedComponent());
    // Safe cast: this class is only extended by MeetingActivity.
    MeetingActivity asActivity = ((MeetingActivity) UnsafeCasts.<Object>unsafeCast(this));

    injector.inject(asActivity);
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second null check under the lock prevents two threads from each
    // building a manager.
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
    // The superclass default factory becomes the delegate of a component-aware factory used when
    // no explicit factory is supplied.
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
    // Non-component applications leave savedStateHelper null, and onDestroy then skips clearing.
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
            // Repeated dispatches are harmless because inject() checks the injected flag.
            inject();
          }
        });
  }
}
