/*
 * Gives a paging list fragment a lazily built component manager and a wrapped context, and uses
 * them to inject the concrete ExhibitorProductsFragment at most once per instance. Each onAttach
 * overload calls super first, then stores the wrapper from g.b, then runs injectFragment, which
 * passes this instance to the object that S1 obtains from the component manager. getContext, the
 * default view-model factory and the layout inflater all hand out versions built around this
 * fragment instead of the plain superclass ones.
 */
package com.dravono.apps.feature.exhibitors.products;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.exhibitoractions.b;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.i50.d;
import com.valsafen.android.internal.i50.e;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;

/**
 * Base class that wraps the fragment's context and injects ExhibitorProductsFragment on attach.
 */
public abstract class Hilt_ExhibitorProductsFragment<T, S extends e<T>, VM extends d<T, S>> extends PagingListFragment<T, S, VM> implements com.valsafen.android.internal.ol0.d {
  /**
   * Built on the first attach and kept for the life of the instance, because initContextWrapper
   * never replaces a non-null value.
   */
  private ContextWrapper contextWrapper;

  /**
   * Recorded with the wrapper from the zk0 check on the base context; getContext reads it when the
   * base context is null.
   */
  private boolean hasCustomContext;

  /**
   * volatile so the unlocked first check in N0 sees a value that was fully written inside the
   * lock.
   */
  private volatile g componentManager;

  private final Object componentLock = new Object();

  /**
   * Never reset, so a later attach does not inject again.
   */
  private boolean injected = false;

  @Override
  @i
  public void onAttach(Context context) {
    // super runs first so super.getContext() is non-null when initContextWrapper reads it.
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
    // The condition holds on the first attach, when no wrapper exists yet, or when g.d of the
    // stored wrapper is this same activity; it is false only for a repeat attach to a different
    // activity, the case the message describes.
    f.d(
        wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  private void initContextWrapper() {
    // Both onAttach overloads and getContext reach this; the null check stops any of them from
    // replacing the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = g.b(super.getContext(), this);
      hasCustomContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the call, so even if injection throws, the instance is not injected a second
      // time.
      injected = true;
      ((b) S1()).x((ExhibitorProductsFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null and hasCustomContext is false, so null comes back; if
    // the flag was recorded true, the wrapper is returned even without a base context.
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
    // Returns a clone rather than the superclass inflater, so views inflated here get the context
    // from g.c while the original inflater keeps its own.
    return inflater.cloneInContext(g.c(inflater, this));
  }

  @Override
  public final g N0() {
    // Lazily created once, guarded by double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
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
    // Called at most once per instance, from inside the lock in N0.
    return new g(this);
  }
}
