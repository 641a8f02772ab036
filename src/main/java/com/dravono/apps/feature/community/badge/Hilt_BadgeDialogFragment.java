/*
 * Base for the badge dialog fragment. When it attaches, it builds a wrapped context once and then
 * injects the concrete BadgeDialogFragment through the object returned by S1(); a flag makes the
 * injection run at most once per instance. Both onAttach overloads follow the same order,
 * initContext() first and then inject(). getContext, onGetLayoutInflater and the default
 * view-model factory all go through the wrapped context or this fragment. N0() creates the
 * component manager lazily under a lock and then returns that same instance on every later call.
 */
package com.dravono.apps.feature.community.badge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmDialogFragment;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.badge.BadgeDialogFragmentInjector;

public abstract class Hilt_BadgeDialogFragment<S extends m0,
        VM extends BaseViewModel<S>> extends MvvmDialogFragment<S, VM>
        implements d {
  /**
   * Built from super.getContext() on the first initContext() call and never reset here, so it
   * stays null until then.
   */
  private ContextWrapper componentContext;

  private boolean isBaseContextAttached;

  /**
   * Volatile so that the unlocked null check in N0() sees a manager that another thread has fully
   * assigned.
   */
  private volatile g componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a second onAttach of either overload skips injection.
   */
  private boolean injected = false;

  @Override
  @i
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  @i
  @l0
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before initContext() so the check compares against the context kept from an earlier
    // attach. On a first attach the wrapper is null and the condition passes.
    ContextWrapper wrapper = componentContext;
    f.d(wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // Only the first call builds the wrapper and records the flag; later calls from onAttach or
    // getContext keep both unchanged.
    if (componentContext == null) {
      componentContext =
          g.b(super.getContext(), this);
      isBaseContextAttached = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public final g N0() {
    // The first check skips the lock once a manager exists. The second check, inside the lock,
    // stops two racing threads from each creating one.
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
   * Creates the component manager. Subclasses may override this to supply a custom one.
   */
  protected g createComponentManager() {
    return new g(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked first, so inject() is a no-op on any later call even if this injection throws.
      injected = true;
      ((BadgeDialogFragmentInjector) S1()).inject((BadgeDialogFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Gives null when super has no context and the flag is false. That includes any call before
    // initContext() has run, since the flag starts false; otherwise it builds the wrapper if
    // needed and returns it.
    if (super.getContext() == null && !isBaseContextAttached) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // Clones the inflater with the context from g.c, so views inflated for this fragment get that
    // context instead of the one super supplied.
    return layoutInflater.cloneInContext(
        g.c(layoutInflater, this));
  }
}
