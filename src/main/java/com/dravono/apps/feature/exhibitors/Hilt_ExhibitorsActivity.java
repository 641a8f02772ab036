/*
 * Activity base that injects its members through a lazily built component holder and drives a
 * retained lifecycle object across create and destroy. The constructor registers a
 * context-available listener, so inject runs once the activity has a context. onCreate acts only
 * when the Application implements ol0.c: it fetches the retained lifecycle from the holder and, if
 * its c() check holds, hands it the default view-model creation extras. onDestroy calls a() on
 * that object if it was set.
 */
package com.dravono.apps.feature.exhibitors;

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
import com.valsafen.android.internal.t90.e;

/** A Hilt Activity which is overridden to be a component manager holder. */
public abstract class Hilt_ExhibitorsActivity<S extends m0, VM extends BaseViewModel<S>>
    extends AbstractNavActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
  private volatile com.valsafen.android.internal.fl0.a componentManager;

  private final Object componentLock = new Object();

  /**
   * Stays null when the Application is not an ol0.c, which is why onDestroy null-checks it.
   */
  private l activityRetainedLifecycle;

  private boolean injected = false;

  Hilt_ExhibitorsActivity() {
    // Registered in the constructor, so injection is tied to the context becoming available rather
    // than to a later lifecycle call.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
      activityRetainedLifecycle = N0().b();
      if (activityRetainedLifecycle.c()) {
        activityRetainedLifecycle.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final com.valsafen.android.internal.fl0.a N0() {
    if (componentManager == null) {
      // The lock is taken only while the holder is missing; the inner check stops a second thread
      // from creating another one.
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

  /** Injects this activity through the generated component, only once. */
  protected void inject() {
    // This guard keeps the component call to a single run, however often the listener fires.
    if (!injected) {
      injected = true;
      ((e) S1()).l((ExhibitorsActivity) i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @com.valsafen.android.internal.n.i
  protected void onCreate(@q0 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (activityRetainedLifecycle != null) {
      activityRetainedLifecycle.a();
    }
  }
}
