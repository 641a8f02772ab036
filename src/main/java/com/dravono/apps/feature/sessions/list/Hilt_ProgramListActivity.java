/*
 * Abstract navigation-activity base that injects the concrete ProgramListActivity through
 * ProgramListActivityComponent once its context becomes available. The constructor registers the
 * listener that triggers injection. onCreate then fetches a retainer from the lazily created
 * manager, but only when the application implements ol0.c, and onDestroy calls a() on that
 * retainer when one was obtained.
 */
package com.dravono.apps.feature.sessions.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.AbstractNavActivity;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.programlist.ProgramListActivityComponent;
import com.valsafen.android.internal.n.q0;

public abstract class Hilt_ProgramListActivity<S extends m0, VM extends BaseViewModel<S>>
    extends AbstractNavActivity<S, VM>
    implements com.valsafen.android.internal.ol0.d {

  /**
   * Stays null unless initComponentExtras found an application implementing ol0.c; onDestroy
   * depends on that null check.
   */
  private l componentRetainer;

  /**
   * Volatile for the double-checked creation in N0.
   */
  private volatile com.valsafen.android.internal.fl0.a componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProgramListActivity() {
    // Registered during construction, so the listener is in place before the activity's context is
    // available and no subclass needs to trigger injection itself.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  // Hands the view model creation extras to the retainer when it asks for them.
  private void initComponentExtras() {
    if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
      componentRetainer = N0().b();
      // The creation extras are handed over only when the retainer's c() returns true.
      if (componentRetainer.c()) {
        componentRetainer.d(getDefaultViewModelCreationExtras());
      }
    }
  }
  @Override
  public final com.valsafen.android.internal.fl0.a N0() {
    // The second null check inside the lock keeps a single manager per activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void injectIfNeeded() {
    // Set before injecting, so a later context-available callback does not inject again.
    if (!injected) {
      injected = true;
      ((ProgramListActivityComponent) S1())
          .injectActivity((ProgramListActivity) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @com.valsafen.android.internal.n.i
  @Override
  protected void onCreate(@q0 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the creation extras are read once the base activity has
    // finished its own onCreate.
    initComponentExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application check failed, in which case a() is skipped.
    if (componentRetainer != null) {
      componentRetainer.a();
    }
  }
}
