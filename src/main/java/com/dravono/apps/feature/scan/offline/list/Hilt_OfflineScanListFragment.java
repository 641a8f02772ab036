/*
 * Wraps this fragment's host context once, then hands the fragment to the object that S1 returns
 * (cast to c) through j0, exactly once. Both onAttach overloads build the wrapper and then inject.
 * getContext and onGetLayoutInflater return or use that wrapper instead of the raw host context.
 * The manager behind S1 is built lazily by N0 and kept for the fragment's lifetime.
 * componentContext and contextRetained are set together and never reset.
 */
package com.dravono.apps.feature.scan.offline.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.tc0.c;

public abstract class Hilt_OfflineScanListFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {
  /**
   * Volatile so that the unlocked first check in N0 sees a fully built manager once another thread
   * has published it.
   */
  private volatile g componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextRetained;

  @Override
  @i
  @l0
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The condition holds on the first attach, when no wrapper exists yet, or when g.d of the
    // stored wrapper is this same activity. The message states that attaching to a different
    // context is not supported.
    f.d(componentContext == null || g.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }

  @Override
  @i
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  private void initComponentContext() {
    // Runs only once. Later calls from onAttach or getContext keep the first wrapper, so a
    // reattach reuses it.
    if (componentContext == null) {
      componentContext = g.b(super.getContext(), this);
      contextRetained = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public final g N0() {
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
   * @return the component managing Hilt's Fragment injection scheme.
   */
  protected g createComponentManager() {
    return new g(this);
  }

  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and contextRetained is still false. Null
    // is returned, so no wrapper is ever built from a null context.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    // Both onAttach overloads reach here, and a base onAttach(Context) may also call
    // onAttach(Activity). This flag is never cleared, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((c) S1()).j0((OfflineScanListFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g.c(inflater, this));
  }
}
