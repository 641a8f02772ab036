/*
 * Prepares a plain DefaultFragment subclass for injection. On attach it builds one context
 * wrapper, then passes the fragment once to the object from S1, cast to
 * LiveDiscussionFragmentInjector. The wrapper and the contextRetained flag, both fixed at the
 * first attach, decide what getContext returns, including after detach. The component manager is
 * made lazily in N0 and shared by every S1 call.
 */
package com.dravono.apps.feature.sessions.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;

public abstract class Hilt_LiveDiscussionFragment extends DefaultFragment implements com.valsafen.android.internal.ol0.d {
  /**
   * Read without the lock in N0. Volatile makes a value published by another thread visible in
   * full.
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
    // The check passes on a first attach, or when g.d of the existing wrapper is the same
    // activity. A differing host is what the message rejects.
    com.valsafen.android.internal.ol0.f.d(componentContext == null || g.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // This keeps the first wrapper. A second attach, or a getContext call after attach, creates
    // nothing new.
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
    // Example: before onAttach, both super.getContext() and the wrapper are null and the flag is
    // false, so the result is null rather than a wrapper around null.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the superclass's default factory to el0.a.b, which supplies the
    // factory actually returned.
    return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    // The flag is never reset, so the injector sees each instance once even if it is detached and
    // attached again.
    if (!injected) {
      injected = true;
      ((com.valsafen.android.internal.factory.LiveDiscussionFragmentInjector) S1()).inject((LiveDiscussionFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g.c(inflater, this));
  }
}
