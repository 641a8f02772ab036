/*
 * Injects the concrete ProductCarouselActivity through a context-available listener registered in
 * the constructor, and on creation sets up a holder from the component manager that onDestroy
 * later releases. The component manager is created lazily once behind a lock and serves both S1
 * for injection and b for the holder. The holder exists only when the application passes the ol0.c
 * check, so both onCreate and onDestroy handle the case where it is absent.
 */
package com.dravono.apps.feature.items.details;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.AbstractNavActivity;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.ha0.e;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;

/**
 * Base class that injects ProductCarouselActivity once its context is available.
 */
public abstract class Hilt_ProductCarouselActivity<S extends m0, VM extends BaseViewModel<S>> extends AbstractNavActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
  /**
   * Null unless the application passed the ol0.c check in onCreate.
   */
  private l viewModelHolder;

  /**
   * volatile so N0's unlocked first check sees a fully created manager.
   */
  private volatile com.valsafen.android.internal.fl0.a componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a repeated context-available callback from injecting a second time.
   */
  private boolean injected = false;

  Hilt_ProductCarouselActivity() {
    // Registering in the constructor puts the listener in place before the activity's context can
    // become available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initViewModelState() {
    // When the application is not an ol0.c instance, the holder is never set and onDestroy skips
    // it.
    if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
      viewModelHolder = N0().b();
      // Creation extras are handed to the holder only when c() reports true.
      if (viewModelHolder.c()) {
        viewModelHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final com.valsafen.android.internal.fl0.a N0() {
    // Lazily created once, guarded by double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Second null check under the lock so concurrent callers share one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected com.valsafen.android.internal.fl0.a createComponentManager() {
    return new com.valsafen.android.internal.fl0.a(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before the injection call, so a throwing injection is not retried on a later callback.
      injected = true;
      ((e) S1()).o((ProductCarouselActivity) i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses el0.a.a, whereas the fragment classes wrap their factory with el0.a.b.
    return com.valsafen.android.internal.el0.a.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @com.valsafen.android.internal.n.i
  @Override
  protected void onCreate(@q0 Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, so the holder is set up only once the superclass has finished
    // creating the activity.
    initViewModelState();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Required because viewModelHolder stays null for applications that failed the ol0.c check.
    if (viewModelHolder != null) {
      viewModelHolder.a();
    }
  }
}
