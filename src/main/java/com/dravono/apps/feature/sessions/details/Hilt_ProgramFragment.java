/*
 * Supplies a BaseProgramFragment subclass with a context wrapper and a single injection through
 * ProgramFragmentInjector on the object from S1. Attach order is fixed: the base onAttach, then
 * the wrapper and the contextRetained flag, then injection. getContext and onGetLayoutInflater
 * rely on the wrapper built at that point. A lazily created, lock-guarded component manager backs
 * S1 for the fragment's whole life.
 */
package com.dravono.apps.feature.sessions.details;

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
import com.valsafen.android.internal.factory.ProgramFragmentInjector;

public abstract class Hilt_ProgramFragment<S, VM extends BaseViewModel<S>> extends BaseProgramFragment<S, VM> implements com.valsafen.android.internal.ol0.d {
  /**
   * Volatile: N0 reads this without the lock, and the modifier keeps that read from seeing a
   * partly built object.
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
    // Holds on a first attach, when the wrapper is null, or when g.d of the old wrapper equals
    // this activity. The message warns against attaching to a different context.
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
    // The null test makes this idempotent: repeated calls from attach or getContext keep the first
    // wrapper and flag.
    if (componentContext == null) {
      componentContext = g.b(super.getContext(), this);
      contextRetained = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With contextRetained false this gives
    // null, and with it true it gives the saved wrapper.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g.c(inflater, this));
  }

  @Override
  public final g N0() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Creation goes through the protected factory method, so a subclass override decides
          // which manager is built.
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

  protected void injectFragment() {
    // The flag is set before the call and never cleared, so a second onAttach path does not inject
    // again. The value from i.a(this) must be a ProgramFragment, or the cast throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((ProgramFragmentInjector) S1()).inject((ProgramFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  private boolean injected = false;
}
