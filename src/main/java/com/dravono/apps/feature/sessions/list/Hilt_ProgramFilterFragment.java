/*
 * Abstract filter-fragment base for ProgramFilterFragment that, on attach, creates a wrapped
 * context once and then injects through ProgramFilterFragmentComponent.injectFilterFragment, once
 * per instance. The component comes from S1, which defers to a component manager created lazily in
 * N0. Both onAttach overloads follow the same order: initContext, then injectIfNeeded. getContext,
 * the layout inflater and the default view model factory all use the wrapper or the manager.
 */
package com.dravono.apps.feature.sessions.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.filter.AbstractFilterFragment;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_ProgramFilterFragment<S extends m0, VM extends BaseViewModel<S>>
    extends AbstractFilterFragment<S, VM>
    implements com.valsafen.android.internal.ol0.d {

  /**
   * Volatile so that the lock-free first check in N0 sees a fully built manager.
   */
  private volatile com.valsafen.android.internal.fl0.g componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flag that limits injection to one run per instance, even if both onAttach overloads fire.
   */
  private boolean injected = false;

  public Hilt_ProgramFilterFragment() {
  }

  @com.valsafen.android.internal.n.i
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @l0
  @com.valsafen.android.internal.n.i
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Refers to contextWrapper, which is declared further down; field order does not matter in
    // Java. The condition passes on first attach or when g.d of the wrapper is this same activity.
    f.d(contextWrapper == null || com.valsafen.android.internal.fl0.g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();
    injectIfNeeded();
  }

  /**
   * Created once in initContext and kept for the fragment's lifetime; the field stays non-null
   * after the first attach.
   */
  private ContextWrapper contextWrapper;
  /**
   * zk0.a.a's answer for the base context, stored when the wrapper is made.
   */
  private boolean contextInjected;

  private void initContext() {
    if (contextWrapper == null) {
      // Calls super.getContext() directly, since this class's getContext would call initContext
      // again before the wrapper is set.
      contextWrapper = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
      contextInjected = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the component call, so a re-entrant or repeated attach returns
      // straight away.
      injected = true;
      ((com.valsafen.android.internal.programlist.ProgramFilterFragmentComponent) S1()).injectFilterFragment(
          (ProgramFilterFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // With no base context and contextInjected false, this returns null; any other case returns
    // the lazily built wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(inflater, this));
  }

  @Override
  public final com.valsafen.android.internal.fl0.g N0() {
    // Double-checked so that only one manager is made, even under concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected com.valsafen.android.internal.fl0.g createComponentManager() {
    return new com.valsafen.android.internal.fl0.g(this);
  }
}
