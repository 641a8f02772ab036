/*
 * Abstract paging-list fragment base for LinkedProgramListFragment that sets up a wrapped context
 * when attached and injects members once. Injection casts the component from S1 to jd0.b and calls
 * h0 with this fragment. S1 relies on a manager that N0 creates on first use. Because each
 * onAttach calls initContext before injectIfNeeded, the wrapper is in place before the component
 * is requested.
 */
package com.dravono.apps.feature.sessions.linked;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.i50.d;
import com.valsafen.android.internal.i50.e;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_LinkedProgramListFragment<T, S extends e<T>, VM extends d<T, S>>
    extends PagingListFragment<T, S, VM>
    implements com.valsafen.android.internal.ol0.d {

  /**
   * Volatile for the double-checked creation in N0.
   */
  private volatile g componentManager;

  private final Object componentManagerLock = new Object();
  private ContextWrapper contextWrapper;
  /**
   * Set from zk0.a.a on the base context; read by getContext once the base context has gone.
   */
  private boolean contextInjected;

  /**
   * Stops a second injection when onAttach runs more than once.
   */
  private boolean injected = false;

  public Hilt_LinkedProgramListFragment() {
  }

  @i
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @l0
  @i
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // True when no wrapper exists yet or when g.d of the wrapper is the same activity;
    // re-attaching this instance to another activity makes it false.
    f.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();
    injectIfNeeded();
  }

  private void initContext() {
    if (contextWrapper == null) {
      // super.getContext() avoids re-entering initContext through this class's override.
      contextWrapper = g.b(super.getContext(), this);
      contextInjected = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((com.valsafen.android.internal.jd0.b) S1()).h0(
          (LinkedProgramListFragment) com.valsafen.android.internal.ol0.i.a(this)
      );
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // Matches the plain fragment's null before attach unless contextInjected is true; otherwise it
    // returns the wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g.c(inflater, this));}

  @Override
  public final g N0() {
    // A second null check under the lock keeps concurrent callers from building two managers.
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
}
