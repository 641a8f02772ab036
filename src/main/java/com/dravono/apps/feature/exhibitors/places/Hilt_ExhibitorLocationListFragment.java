/*
 * Hooks the exhibitor location fragment, an MvvmFragment, into its dependency component. Attach
 * runs in a fixed order: superclass attach, then ensureContextWrapper builds the wrapper and
 * usesAppContext once, then injectIfNeeded gets the component via S1 and the manager N0 makes on
 * first use, and injects once. Afterwards getContext and onGetLayoutInflater serve the wrapped
 * context.
 */
package com.dravono.apps.feature.exhibitors.places;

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
import com.valsafen.android.internal.ol0.f;

/**
 * Subclasses must be ExhibitorLocationListFragment instances, since injectIfNeeded casts to that
 * type.
 */
public abstract class Hilt_ExhibitorLocationListFragment<S, VM extends BaseViewModel<S>>
    extends MvvmFragment<S, VM>
    implements com.valsafen.android.internal.ol0.d {

  private ContextWrapper contextWrapper;

  private boolean usesAppContext;

  private volatile g componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @i
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @i
  @l0
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when g.d of the kept wrapper is this same activity
    // object.
    f.d(
        contextWrapper == null
            || g.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = g.b(super.getContext(), this);
      usesAppContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public final g N0() {
    // Double-checked: the outer test skips locking once the manager is built, and the inner one
    // stops a second manager when two threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g createComponentManager() {
    return new g(this);
  }

  @Override
  public Context getContext() {
    // A null host with usesAppContext false gives null; with it true, the wrapper kept from the
    // last attach is still returned.
    if (super.getContext() == null && !usesAppContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Hilt-generated injector method of base component
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Flipped before the component call, so injection runs at most once even if that call
      // throws.
      injected = true;
      ((com.valsafen.android.internal.exhibitorlocation.ExhibitorLocationListFragmentInjector) S1())
          .inject((ExhibitorLocationListFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  /** Returns a LayoutInflater bound to the fragment's component context. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    return inflater.cloneInContext(g.c(inflater, this));
  }
}
