/*
 * Gives a carousel fragment a lazily built component manager and a wrapped context, and injects
 * the concrete ProductsCarouselFragment once per instance. On attach, via either overload, super
 * runs, the wrapper from g.b is stored if absent, and injectFragment passes this instance to d0 on
 * the object S1 returns from the component manager. getContext, the default view-model factory and
 * the layout inflater then expose values derived from this fragment instead of the raw superclass
 * ones.
 */
package com.dravono.apps.feature.items.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.carousel.CarouselContentFragment;
import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.ha0.s;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

/**
 * Base class that wraps the fragment's context and injects ProductsCarouselFragment on attach.
 */
public abstract class Hilt_ProductsCarouselFragment<T extends CarouselContentFragment<?, ?>> extends CarouselFragment<T> implements d {
  /**
   * Built on the first attach and reused for every later attach and getContext call.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the zk0 result for the base context; getContext consults it when no base context is
   * present.
   */
  private boolean hasCustomContext;

  /**
   * volatile so N0's lock-free first check reads a fully constructed manager.
   */
  private volatile g componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection on repeat attaches; it is never reset.
   */
  private boolean injected = false;

  @Override
  @i
  public void onAttach(Context context) {
    // Calling super first gives initContextWrapper a non-null base context.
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
    // The condition is false only when a wrapper already exists and g.d of it is not this
    // activity, which is the repeat-attach case named in the message.
    f.d(
        wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  private void initContextWrapper() {
    // Only the first caller builds the wrapper; later calls from either onAttach or getContext
    // keep it.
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
  public final g N0() {
    // Lazily created once, guarded by double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Checked again inside the lock so threads that both saw null create a single manager.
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
    // N0 invokes this at most once per instance, while holding componentLock.
    return new g(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set ahead of the call, so an injection that throws is not repeated.
      injected = true;
      ((s) S1()).d0((ProductsCarouselFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public Context getContext() {
    // An unattached fragment returns null only when hasCustomContext is false; otherwise it gets
    // the stored wrapper.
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
    // Inflates through a clone tied to the context from g.c, leaving the superclass inflater
    // unchanged.
    return inflater.cloneInContext(g.c(inflater, this));
  }
}
