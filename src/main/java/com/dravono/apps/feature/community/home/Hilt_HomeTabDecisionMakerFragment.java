/*
 * Fragment base that ties a screen fragment to a lazily built component holder and injects it once
 * on attach. Each onAttach overload first fixes a ContextWrapper from the host context, then runs
 * inject. inject casts the object from S1 to a generated type and passes this fragment in.
 * getContext and onGetLayoutInflater then hand out that wrapper, or an inflater cloned onto the
 * context from g.c.
 */
package com.dravono.apps.feature.community.home;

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

/** A Hilt Fragment which is overridden to be a component manager holder. */
public abstract class Hilt_HomeTabDecisionMakerFragment<S, VM extends BaseViewModel<S>>
    extends MvvmFragment<S, VM> implements d {
  private ContextWrapper contextWrapper;

  private boolean useFallbackContext;

  private volatile g componentManager;

  private final Object componentLock = new Object();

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
    ContextWrapper wrapper = contextWrapper;
    // Passes on a first attach because the wrapper is still null; a later attach to a different
    // Activity fails here.
    f.d(
        wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Guarded by the null check, so the wrapper and the fallback flag are computed once, from
      // the first host context.
      contextWrapper = g.b(super.getContext(), /*fragment=*/this);
      useFallbackContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public final g N0() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field: only the first caller builds the holder, and
      // later callers skip the lock.
      synchronized (componentLock) {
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
    // Once detached, the superclass context is null, and null is returned unless the fallback flag
    // was set at first attach.
    if (super.getContext() == null && !useFallbackContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects this fragment through the generated component, only once. */
  protected void inject() {
    if (!injected) {
      // Set before the call, so repeated attaches, or a failure inside the call, never inject
      // twice.
      injected = true;
      ((com.valsafen.android.internal.q90.b) S1())
          .B((HomeTabDecisionMakerFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater aiSource = super.onGetLayoutInflater(savedInstanceState);
    return aiSource.cloneInContext(g.c(aiSource, this));
  }
}
