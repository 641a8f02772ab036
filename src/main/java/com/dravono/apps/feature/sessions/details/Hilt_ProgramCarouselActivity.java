/*
 * Runs injection for a generic navigation activity from a context-available listener registered in
 * its only constructor. The object from S1 receives the instance through
 * ProgramCarouselActivityInjector.inject. After super.onCreate, an l component taken from the
 * lazily built manager may receive the default view-model creation extras. That component is
 * released through a() after super.onDestroy. State shared by these steps is the manager, the
 * injected flag and viewModelComponent.
 */
package com.dravono.apps.feature.sessions.details;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.AbstractNavActivity;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;
import com.valsafen.android.internal.factory.ProgramCarouselActivityInjector;

public abstract class Hilt_ProgramCarouselActivity<S extends m0, VM extends BaseViewModel<S>> extends AbstractNavActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
  Hilt_ProgramCarouselActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // androidx ComponentActivity calls this listener from its onCreate, so injection is done
    // before injectViewModelExtras runs after super.onCreate.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private l viewModelComponent;

  private void injectViewModelExtras() {
    if ((getApplication() instanceof com.valsafen.android.internal.ol0.c)) {
      viewModelComponent = N0().b();
      // Extras are passed only when c() returns true. Otherwise the component is kept but left
      // without them.
      if (viewModelComponent.c()) {
        viewModelComponent.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  private volatile com.valsafen.android.internal.fl0.a componentManager;

  private final Object componentLock = new Object();

  @Override
  public final com.valsafen.android.internal.fl0.a N0() {
    // Checked once without and once with componentLock, so concurrent first calls still create a
    // single manager.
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

  private boolean injected = false;

  protected void injectActivity() {
    // This guard is never cleared, which keeps a repeated context callback from injecting the
    // activity a second time.
    if (!injected) {
      injected = true;
      ((ProgramCarouselActivityInjector) S1()).inject((ProgramCarouselActivity) i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
  }

  @com.valsafen.android.internal.n.i
  @Override
  protected void onCreate(@q0 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectViewModelExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application was not an ol0.c or onCreate did not reach injectViewModelExtras.
    if (viewModelComponent != null) {
      viewModelComponent.a();
    }
  }
}
