/*
 * Abstract paging-list fragment base for ProgramListFragment that builds a wrapped context on
 * attach and then injects through ProgramListFragmentComponent.injectFragment a single time. The
 * component comes from S1 via a manager that N0 creates lazily under a lock. Both onAttach
 * overloads call initContext before injectIfNeeded. getContext, onGetLayoutInflater and the
 * default view model factory all depend on the wrapper and manager built here.
 */
package com.dravono.apps.feature.sessions.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.programlist.ProgramListFragmentComponent;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_ProgramListFragment<T, S extends com.valsafen.android.internal.i50.e<T>, VM extends com.valsafen.android.internal.i50.d<T, S>>
    extends PagingListFragment<T, S, VM>
    implements com.valsafen.android.internal.ol0.d {

  /**
   * Volatile so that readers skipping the lock in N0 still see a completely constructed manager.
   */
  private volatile com.valsafen.android.internal.fl0.g componentManager;

  private final Object componentManagerLock = new Object();
  private ContextWrapper contextWrapper;
  /**
   * Holds zk0.a.a's result for the base context, captured alongside the wrapper.
   */
  private boolean contextInjected;

  /**
   * Per-instance guard that keeps injectFragment to one call.
   */
  private boolean injected = false;

  public Hilt_ProgramListFragment() {
  }

  @com.valsafen.android.internal.n.i
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @l0
  @com.valsafen.android.internal.n.i
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The condition holds for the first attach (null wrapper) or when g.d of the wrapper is this
    // activity; attaching to a different activity fails it.
    f.d(contextWrapper == null || com.valsafen.android.internal.fl0.g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();
    injectIfNeeded();
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Must read super.getContext(); the overridden getContext would call initContext again while
      // the wrapper is still null.
      contextWrapper = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
      contextInjected = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ProgramListFragmentComponent) S1())
          .injectFragment((ProgramListFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment has no base context and contextInjected is false;
    // otherwise it returns the wrapper, creating it if needed.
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
    return inflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(inflater, this));
  }

  @Override
  public final com.valsafen.android.internal.fl0.g N0() {
    // Lock-free fast path first; the re-check under the lock ensures only one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected com.valsafen.android.internal.fl0.g createComponentManager() {
    return new com.valsafen.android.internal.fl0.g(this);
  }
}
