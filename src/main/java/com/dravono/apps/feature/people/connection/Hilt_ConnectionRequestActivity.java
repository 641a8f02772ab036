/*
 * Provides a navigation activity with single injection as a ConnectionRequestActivity, plus a
 * lifecycle object tied to its onCreate and onDestroy. A listener added in the constructor calls
 * injectOnce when a context becomes available. onCreate then asks N0 for the lifecycle object, and
 * onDestroy calls a() on it. N0 builds the component manager lazily under a lock.
 */
package com.dravono.apps.feature.people.connection;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.AbstractNavActivity;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;

public abstract class Hilt_ConnectionRequestActivity<S extends m0, VM extends BaseViewModel<S>> extends AbstractNavActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
  private volatile com.valsafen.android.internal.fl0.a componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private l viewModelLifecycle;

  /**
   * The constructor runs before any lifecycle callback, so the listener is registered before the
   * context dispatch it waits for.
   */
  Hilt_ConnectionRequestActivity() {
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

  private void initViewModelLifecycle() {
    // Guard on the Application type: with any other Application class, no lifecycle object is
    // fetched and onDestroy skips its call.
    if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
      this.viewModelLifecycle = N0().b();
      if (viewModelLifecycle.c()) {
        viewModelLifecycle.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  protected com.valsafen.android.internal.fl0.a createComponentManager() {
    return new com.valsafen.android.internal.fl0.a(this);
  }

  @Override
  public final com.valsafen.android.internal.fl0.a N0() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set first, so a second context dispatch, or a subclass calling injectOnce
      // again, returns without injecting.
      injected = true;
      ((com.valsafen.android.internal.connection.ConnectionRequestActivityInjector) this.S1()).inject((ConnectionRequestActivity) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @com.valsafen.android.internal.n.i
  protected void onCreate(@q0 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the injection from the context listener has
    // already happened.
    initViewModelLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (this.viewModelLifecycle != null) {
      this.viewModelLifecycle.a();
    }
  }
}
