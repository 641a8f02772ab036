/*
 * Gives a paging list fragment a lazily built component context and a one-time member injection.
 * On the first attach, initializeComponentContext wraps the base context with g.b. injectInternal
 * then casts the object from S1() to MyConnectionsFragmentInjector and injects this fragment. S1()
 * reads from the holder that N0() creates only once, so injection depends on that holder.
 * getContext and the layout inflater return the wrapped context instead of the raw base context.
 */
package com.dravono.apps.feature.myvisits.people;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.myconnections.MyConnectionsFragmentInjector;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_MyConnectionsFragment<T, S extends com.valsafen.android.internal.i50.e<T>, VM extends com.valsafen.android.internal.i50.d<T, S>> extends PagingListFragment<T, S, VM>
    implements com.valsafen.android.internal.ol0.d {

  private ContextWrapper componentContext;
  /**
   * Recorded from the base context when componentContext is first built. When it is false and the
   * base context is null, getContext returns null.
   */
  private boolean contextRetrievable;
  private volatile g componentManagerInstance;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps the injector to at most one run per instance, even when both onAttach overloads are
   * called.
   */
  private boolean injected = false;

  @Override
  @i
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectInternal();
  }

  @Override
  @i
  @l0
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes a condition, either no wrapper exists yet or g.d of the existing wrapper is this
    // activity, along with the message about different contexts.
    f.d(wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    injectInternal();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper; later calls keep it even if the base context
      // changes.
      componentContext = g.b(super.getContext(), /* fragment= */ this);
      contextRetrievable = a.a(super.getContext());
    }
  }

  protected void injectInternal() {
    if (!injected) {
      // Set before the inject call, so a later attach does not run the injection again even if
      // that call throws.
      injected = true;
      ((MyConnectionsFragmentInjector) S1())
          .inject((MyConnectionsFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and none was recorded as retrievable.
    // Otherwise it returns the wrapper, never the raw base context.
    if (super.getContext() == null && !contextRetrievable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the parent inflater onto the context from g.c, so inflated views get that context.
    return inflater.cloneInContext(g.c(inflater, /* fragment= */ this));
  }

  @Override
  public final g N0() {
    // Double-checked locking: the volatile read skips the lock once the field is set. The second
    // check stops two threads from both creating an instance.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected g createComponentManager() {
    return new g(this);
  }
}
