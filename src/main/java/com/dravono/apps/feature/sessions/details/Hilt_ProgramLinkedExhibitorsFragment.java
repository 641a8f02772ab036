/*
 * Adds context wrapping and one-time injection to a paging list fragment with three type
 * parameters. Injection goes to the object from S1, cast to y, through T0. Both onAttach overloads
 * build the wrapper and the contextRetained flag before injecting. getContext and the cloned
 * layout inflater then expose that wrapper. The component manager is made once, on the first N0
 * call, and S1 always delegates to it.
 */
package com.dravono.apps.feature.sessions.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.factory.y;

public abstract class Hilt_ProgramLinkedExhibitorsFragment<T, S extends com.valsafen.android.internal.i50.e<T>, VM extends com.valsafen.android.internal.i50.d<T, S>> extends PagingListFragment<T, S, VM> implements com.valsafen.android.internal.ol0.d {
  /**
   * Volatile so that the unlocked read in N0 observes a manager only after its construction has
   * finished.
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
    // Passes when this is the first attach or when g.d of the stored wrapper is the same activity.
    // The message rejects attaching to a new context.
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
    // Only the first call builds anything, so later attaches reuse the original wrapper and flag.
    if (componentContext == null) {
      componentContext = g.b(super.getContext(), this);
      contextRetained = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  protected void injectFragment() {
    // onAttach(Context) may itself call onAttach(Activity), so this can run twice in one attach.
    // The never-reset flag limits injection to one call. The value from i.a(this) must be a
    // ProgramLinkedExhibitorsFragment, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((y) S1()).T0((ProgramLinkedExhibitorsFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  private boolean injected = false;

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // Returning null here stops initComponentContext from wrapping a null context before the first
    // attach.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and the superclass's default factory to el0.a.b, whose result becomes
    // the default factory.
    return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through this clone uses the context from g.c instead of the inflater's original
    // context.
    return inflater.cloneInContext(g.c(inflater, this));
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
}
