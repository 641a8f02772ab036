/*
 * Gives a paging list fragment a lazily built component manager and a wrapped context, then
 * injects the concrete ExhibitorProgramFragment once per instance. Each onAttach overload calls
 * super, stores the g.b wrapper, and calls injectFragment, which hands this instance to J on the
 * object that S1 returns from the component manager. The context, the default view-model factory
 * and the layout inflater that this fragment exposes are all derived from this fragment rather
 * than taken directly from the superclass.
 */
package com.dravono.apps.feature.exhibitors.program;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.i50.d;
import com.valsafen.android.internal.i50.e;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;

/**
 * Base class that wraps the fragment's context and injects ExhibitorProgramFragment on attach.
 */
public abstract class Hilt_ExhibitorProgramFragment<T, S extends e<T>, VM extends d<T, S>> extends PagingListFragment<T, S, VM> implements com.valsafen.android.internal.ol0.d {
  /**
   * Set on the first attach and never replaced afterwards, so every later getContext returns this
   * same wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Result of the zk0 check on the base context; lets getContext return the wrapper even when the
   * base context is null.
   */
  private boolean hasCustomContext;

  /**
   * volatile so the unlocked read in N0 cannot see a partly published manager.
   */
  private volatile g componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a second attach from injecting again; nothing clears it.
   */
  private boolean injected = false;

  @Override
  @i
  public void onAttach(Context context) {
    // Calling super first makes super.getContext() available to initContextWrapper.
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  @i
  @l0
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on a first attach, when no wrapper has been built yet, or on a repeat attach to the
    // same activity that g.d finds behind the stored wrapper; a different activity makes the
    // condition false.
    f.d(
        wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  private void initContextWrapper() {
    // Shared by both onAttach overloads and getContext; only the first call builds the wrapper.
    if (contextWrapper == null) {
      contextWrapper = g.b(super.getContext(), this);
      hasCustomContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  protected void injectFragment() {
    if (!injected) {
      // Flag is set before the call, so a failure during injection still leaves the instance
      // marked as injected.
      injected = true;
      ((com.valsafen.android.internal.ea0.b) S1()).J((ExhibitorProgramFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // A fragment that is not attached gets null unless hasCustomContext was recorded true earlier.
    if (super.getContext() == null && !hasCustomContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // cloneInContext leaves the superclass inflater untouched and gives this fragment a copy bound
    // to the context from g.c.
    return inflater.cloneInContext(g.c(inflater, this));
  }

  @Override
  public final g N0() {
    // Lazily created once, guarded by double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so two threads racing past the first check create only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected g createComponentManager() {
    // N0 calls this at most once per instance, under componentLock.
    return new g(this);
  }
}
