/*
 * Connects a carousel fragment, generic over its page type, to a wrapped context and to a one-time
 * injection through ProgramCarouselFragmentInjector, reached from S1. Each onAttach overload first
 * fixes the wrapper and the contextRetained flag, then injects. getContext and onGetLayoutInflater
 * serve that wrapper afterwards. The component manager behind S1 is created on demand in N0, under
 * componentLock, and is never replaced.
 */
package com.dravono.apps.feature.sessions.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.carousel.CarouselContentFragment;
import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;

public abstract class Hilt_ProgramCarouselFragment<T extends CarouselContentFragment<?, ?>> extends CarouselFragment<T> implements com.valsafen.android.internal.ol0.d {
  /**
   * Volatile so that N0's lock-free fast path reads a completely constructed manager.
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
    // The condition is true on the first attach, or if g.d of the saved wrapper is this activity.
    // The message says a reattach to a different context is unsupported.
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
    // Guarded by the null check, so only the first attach decides both the wrapper and
    // contextRetained.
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

  protected void injectFragment() {
    // onAttach(Context) may forward to onAttach(Activity), so this can be reached twice in one
    // attach. The never-cleared flag lets only the first call inject. The value from i.a(this)
    // must be a ProgramCarouselFragment, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((com.valsafen.android.internal.factory.ProgramCarouselFragmentInjector) S1()).inject((ProgramCarouselFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, this returns null unless contextRetained was true at the first attach, in
    // which case the old wrapper is returned.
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

  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the context from g.c rather than the original one.
    return inflater.cloneInContext(g.c(inflater, this));
  }
}
