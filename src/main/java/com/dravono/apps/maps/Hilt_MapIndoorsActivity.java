/*
 * A base activity that connects MapIndoorsActivity to the injection framework. A context-available
 * listener registered in the constructor injects the concrete activity once, through the component
 * returned by S1. The component manager is created lazily and shared by S1, onCreate and the
 * view-model factory. When the application implements ol0.c, onCreate obtains a lifecycle-scoped
 * component, and onDestroy later releases it.
 */
package com.dravono.apps.maps;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.valsafen.android.internal.maps.MapIndoorsComponent;
import com.valsafen.android.internal.n.q0;

public abstract class Hilt_MapIndoorsActivity<S, VM extends BaseViewModel<S>>
    extends MvvmActivity<S, VM>
    implements com.valsafen.android.internal.ol0.d {
  /**
   * volatile so a thread that skips the lock still sees a fully constructed manager.
   */
  private volatile com.valsafen.android.internal.fl0.a componentManager;

  private final Object componentLock = new Object();

  private com.valsafen.android.internal.fl0.l lifecycleComponent;

  /**
   * A plain flag, read and written without the lock.
   */
  private boolean injected = false;

  Hilt_MapIndoorsActivity() {
    // Registering here puts the listener in place before the framework announces the context.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  // Lazily created with double-checked locking.
  @Override
  public final com.valsafen.android.internal.fl0.a N0() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected com.valsafen.android.internal.fl0.a createComponentManager() {
    return new com.valsafen.android.internal.fl0.a(this);
  }

  @Override
  public final Object S1() {
    // The object returned here is what injectOnce casts to MapIndoorsComponent.
    return N0().S1();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this activity and the inherited factory to the helper, so view models can be built
    // through it.
    return com.valsafen.android.internal.el0.a.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void injectIfNeeded() {
    // For any other application type, lifecycleComponent stays null and onDestroy skips it.
    if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
      lifecycleComponent = N0().b();
      if (lifecycleComponent.c()) {
        lifecycleComponent.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @com.valsafen.android.internal.n.i
  @Override
  protected void onCreate(@q0 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectIfNeeded never assigned it.
    if (lifecycleComponent != null) {
      lifecycleComponent.a();
    }
  }

  protected void injectOnce() {
    // Repeated context callbacks become no-ops once the flag is set.
    if (!injected) {
      injected = true;
      ((MapIndoorsComponent) S1())
          .inject((MapIndoorsActivity) com.valsafen.android.internal.ol0.i.a(this));
    }
  }
}
