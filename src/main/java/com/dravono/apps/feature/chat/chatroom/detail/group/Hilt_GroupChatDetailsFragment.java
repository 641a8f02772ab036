/*
 * Gives an MVVM fragment a wrapped context and a lazily created component manager, then uses them
 * to inject the concrete GroupChatDetailsFragment. Each onAttach overload first calls the
 * superclass, then builds the wrapper once, then injects, so injected members are set early in
 * attach. getContext and onGetLayoutInflater expose the wrapped context instead of the plain one.
 * S1 reads the component through N0, which builds the manager under a lock on first use.
 */
package com.dravono.apps.feature.chat.chatroom.detail.group;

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

/**
 * Base class that wraps the fragment's context and injects {@link GroupChatDetailsFragment} when it is attached.
 */
public abstract class Hilt_GroupChatDetailsFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {
  /**
   * Null until the first attach or the first getContext call builds it. The Activity onAttach
   * overload treats null as "not yet attached".
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured from the superclass context alongside the wrapper. If true, getContext returns the
   * wrapper even when the fragment has no superclass context.
   */
  private boolean disableGetContext;

  /**
   * Volatile so that the read outside the lock in N0 observes a completely constructed manager.
   */
  private volatile g cachedComponentManager;

  private final Object componentLock = new Object();

  // Should only be injected once.
  private boolean injected = false;

  @Override
  @i
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @i
  @l0
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure we're not improperly overwriting the contextWrapper.
    f.d(contextWrapper == null || g.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    // Reached only when the wrapper is still null or was built around this same activity, per the
    // condition checked above.
    ensureContextWrapper();
    injectFragment();
  }

  private void ensureContextWrapper() {
    // Building only when null keeps the first wrapper across repeated attach calls.
    if (contextWrapper == null) {
      contextWrapper = g.b(super.getContext(), this);
      disableGetContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  @Override
  public final Object S1() {
    // Returns the component held by the component manager.
    return this.N0().S1();
  }

  @Override
  public final g N0() {
    if (this.cachedComponentManager == null) {
      synchronized(this.componentLock) {
        if (this.cachedComponentManager == null) {
          // Created only inside the lock and only after a second null check, so concurrent first
          // callers share one manager.
          this.cachedComponentManager = this.createComponentManager();
        }
      }
    }
    return this.cachedComponentManager;
  }

  /**
   * Creates the component manager; subclasses may override.
   */
  protected g createComponentManager() {
    // Invoked solely from N0 under componentLock, so an override runs once per instance.
    return new g(this);
  }

  @Override
  public Context getContext() {
    // No superclass context means detached, and the result is null unless disableGetContext was
    // recorded at attach.
    if (super.getContext() == null && !this.disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    // Setting the flag before calling u0 keeps injection to a single run, although both onAttach
    // overloads call here.
    if (!injected) {
      injected = true;
      ((com.valsafen.android.internal.b80.d) this.S1()).u0(((GroupChatDetailsFragment) (com.valsafen.android.internal.ol0.i.a(this))));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The superclass inflater is the starting point, so its setup is kept in the clone made in the
    // wrapped context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater in a context wrapped for this fragment.
    return inflater.cloneInContext(g.c(inflater, this));
  }
}
