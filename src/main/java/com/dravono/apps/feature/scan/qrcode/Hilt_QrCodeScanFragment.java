/*
 * Gives a generic view-model fragment a wrapped context and delivers it once to the object from
 * S1, cast to vc0.g, through d. Attach builds componentContext from the host context, records
 * contextRetained from the same context, and injects. getContext, onGetLayoutInflater and the
 * default view-model factory all build on this state. The component manager is created on the
 * first N0 call, under componentLock, and is reused after that.
 */
package com.dravono.apps.feature.scan.qrcode;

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

public abstract class Hilt_QrCodeScanFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements com.valsafen.android.internal.ol0.d {
  /**
   * Volatile, so a reader outside the lock never sees a half-constructed manager.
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
    // This passes when there is no stored wrapper yet, or when g.d of that wrapper is the activity
    // now attaching. Its message rules out reattaching to another context.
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
    if (componentContext == null) {
      componentContext = g.b(super.getContext(), this);
      // The flag is captured at the same moment as the wrapper, so it reflects the first attach
      // context only.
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
    // The fragment is detached and the flag is false, so this returns null. If the flag is true,
    // the wrapper built earlier is returned even while detached.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    // A guard that is never cleared. It stops a double call when onAttach(Context) and
    // onAttach(Activity) both run during one attach. The value from i.a(this) must be a
    // QrCodeScanFragment, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((com.valsafen.android.internal.vc0.g) S1()).d((QrCodeScanFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the context from g.c, so every view this fragment inflates sees it
    // instead of the original inflater's context.
    return inflater.cloneInContext(g.c(inflater, this));
  }
}
