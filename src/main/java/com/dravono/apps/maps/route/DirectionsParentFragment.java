/*
 * Fragment base that puts its own context and layout inflater in place and runs member injection
 * for DirectionsPickerFragment. Each onAttach overload first builds the wrapped context once, then
 * injects once. getContext and onGetLayoutInflater later hand out that wrapped context. The g
 * instance is created lazily under a lock, and S1 forwards to it, so injection and every later
 * call use one instance.
 */
package com.dravono.apps.maps.route;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmFragment;
import com.valsafen.android.internal.fl0.g;

/**
 * Base of the directions picker: sets up the injection component of the fragment, injects the
 * picker once it is attached, and hands each state to {@link #render}.
 */
public abstract class DirectionsParentFragment<S, VM extends BaseViewModel<S>>
    extends MvvmFragment<S, VM>
    implements com.valsafen.android.internal.ol0.d {

  private ContextWrapper contextWrapper;

  private boolean usesAppContext;

  /**
   * volatile so the double-checked read in N0 sees a fully built instance from any thread.
   */
  private volatile g componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads may run for one attach, so this flag limits inject to a single call.
   */
  private boolean injected = false;

  /** Shows the picker's state. */
  public abstract void render(S state);

  @Override
  public void renderState(S state) {
    render(state);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ensureContextWrapper();
    injectIfNeeded();
  }

  private void ensureContextWrapper() {
    // Built once and reused by later attaches and by getContext.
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new g(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before attach super has no context, and null is returned unless usesAppContext was set; in
    // that case the wrapper is built or reused.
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

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a second call during injection does nothing.
      injected = true;
      ((com.valsafen.android.internal.directions.DirectionsPickerFragmentInjector) S1())
          .inject((DirectionsPickerFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater in a context built from the original inflater and this
    // fragment, so inflated views get that context.
    return inflater.cloneInContext(g.c(inflater, this));
  }
}
