/*
 * Base for the export-template bottom sheet that, on attach, wraps the base context once and then
 * injects the concrete ExportTemplateBadgeDialogFragment. It casts the object from S1() and calls
 * its g method. A one-shot flag keeps injection to a single run, and both onAttach overloads use
 * the same initContext-then-inject order. The component manager is built lazily under a lock.
 * getContext, the layout inflater and the default view-model factory all route through the wrapper
 * or this fragment.
 */
package com.dravono.apps.feature.community.badge.template;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_ExportTemplateBadgeDialogFragment extends BottomSheetDialogFragment
    implements com.valsafen.android.internal.ol0.d {
  /**
   * Null until the first initContext() call, then reused for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  private boolean isBaseContextAttached;

  private volatile g componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a later attach does not inject twice.
   */
  private boolean injected = false;

  @i
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  /**
   * Package-private constructors keep subclasses in this package; the int form hands a content
   * layout id to BottomSheetDialogFragment.
   */
  Hilt_ExportTemplateBadgeDialogFragment() {
  }

  Hilt_ExportTemplateBadgeDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @i
  @l0
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Captured before initContext() so a second attach is checked against the context kept from
    // the first; null means first attach.
    ContextWrapper wrapper = componentContext;
    f.d(wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // Builds the wrapper only once; both onAttach and getContext depend on this guard.
    if (componentContext == null) {
      componentContext = g.b(super.getContext(), this);
      isBaseContextAttached = com.valsafen.android.internal.zk0.a.a(super.getContext());
    }
  }

  @Override
  public final g N0() {
    // The outer check avoids locking after creation; the inner check inside the lock prevents two
    // threads from each creating a manager.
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
   * Creates the component manager. Subclasses may override this to supply a custom one.
   */
  protected g createComponentManager() {
    return new g(this);
  }

  protected void inject() {
    if (!injected) {
      // Flag first, so an exception in the cast or the injector call does not lead to a second
      // attempt.
      injected = true;
      ((com.valsafen.android.internal.v80.c) S1())
          .g((ExportTemplateBadgeDialogFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public Context getContext() {
    // Null only when super has no context and the recorded flag is false; before initContext()
    // runs, the flag is still false.
    if (super.getContext() == null && !isBaseContextAttached) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone built with g.c's context, so inflation for this sheet uses that context.
    return layoutInflater.cloneInContext(g.c(layoutInflater, this));
  }
}
