/*
 * A base AppCompatActivity that connects ExpoFpMapActivity to the injection framework. A
 * context-available listener registered in either constructor injects the concrete activity once,
 * through the injector returned by S1. The component manager is created lazily under a lock and
 * shared by S1, onCreate and the view-model factory. When the application implements ol0.c,
 * onCreate sets up a lifecycle-scoped component, which onDestroy releases.
 */
package com.dravono.apps.maps.expofp;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;

public abstract class Hilt_ExpoFpMapActivity extends AppCompatActivity implements com.valsafen.android.internal.ol0.d {
  /**
   * volatile so the unlocked first check in N0 sees a fully built manager.
   */
  private volatile com.valsafen.android.internal.fl0.a componentManager;

  private final Object componentLock = new Object();

  private l lifecycleComponent;

  /**
   * Read and written without the lock.
   */
  private boolean injected = false;

  Hilt_ExpoFpMapActivity() {
    registerContextListener();
  }

  Hilt_ExpoFpMapActivity(int contentLayoutId) {
    super(contentLayoutId);
    // This constructor also registers the listener; otherwise activities built through it would
    // never be injected.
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
    // injectOnce casts this object to ExpoFpMapActivityInjector.
    return N0().S1();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void injectIfNeeded() {
    // Otherwise lifecycleComponent stays null and onDestroy skips releasing it.
    if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
      lifecycleComponent = N0().b();
      // The creation extras are passed on only when c() reports true.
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
    // The null check covers applications that are not ol0.c.
    if (lifecycleComponent != null) {
      lifecycleComponent.a();
    }
  }

  protected void injectOnce() {
    // Makes repeated context callbacks no-ops; the flag is set before injection runs, so a failed
    // injection is not retried.
    if (!injected) {
      injected = true;
      ((com.valsafen.android.internal.expofp.ExpoFpMapActivityInjector) S1())
          .injectExpoFpMapActivity((ExpoFpMapActivity) com.valsafen.android.internal.ol0.i.a(this));
    }
  }
}
