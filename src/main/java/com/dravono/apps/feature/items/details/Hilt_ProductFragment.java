/*
 * Gives a carousel content fragment a lazily built component manager and a wrapped context, and
 * injects the concrete ProductFragment at most once. Each onAttach overload calls super, builds
 * the wrapper with g.b if none exists, and then calls injectFragment, which passes this instance
 * to q on the object S1 gets from the component manager. The context, the default view-model
 * factory and the layout inflater this fragment returns are all built around it rather than taken
 * as-is from the superclass.
 */
package com.dravono.apps.feature.items.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.carousel.CarouselContentFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

/**
 * Base class that wraps the fragment's context and injects ProductFragment on attach.
 */
public abstract class Hilt_ProductFragment<S, VM extends BaseViewModel<S>> extends CarouselContentFragment<S, VM> implements d {
  /**
   * Created on the first attach; kept afterwards, so repeat attaches reuse it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Recorded together with the wrapper; allows getContext to return the wrapper while the base
   * context is null.
   */
  private boolean hasCustomContext;

  /**
   * volatile so the lock-free read in N0 only ever sees a fully built manager.
   */
  private volatile g componentManager;

  private final Object componentLock = new Object();

  /**
   * Set once by injectFragment and never cleared.
   */
  private boolean injected = false;

  @Override
  @i
  public void onAttach(Context context) {
    // super first, so the base context exists when the wrapper is built from it.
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
    // True on the first attach (no wrapper yet) or when the stored wrapper resolves through g.d to
    // this same activity; only an attach to a different activity makes it false.
    f.d(
        wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  private void initContextWrapper() {
    // Guard keeps the first wrapper when onAttach or getContext call this again.
    if (contextWrapper == null) {
      contextWrapper = g.b(super.getContext(), this);
      hasCustomContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // Example: an unattached fragment with hasCustomContext false gets null, while one with the
    // flag true gets its existing wrapper.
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
    // The returned clone uses the context from g.c; the superclass inflater itself is left
    // unchanged.
    return inflater.cloneInContext(g.c(inflater, this));
  }

  @Override
  public final g N0() {
    // Lazily created once, guarded by double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so racing threads do not each build a manager.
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
    // Reached at most once per instance, from inside N0's lock.
    return new g(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Marked before the call, so an exception thrown during injection does not lead to a second
      // attempt.
      injected = true;
      ((com.valsafen.android.internal.ha0.k) S1()).q((ProductFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }
}
