/*
 * Base class for MeetingFragment, built on MvvmFragment, that injects fields on attach and routes
 * the fragment's context and layout inflation through its component. Each onAttach overload first
 * builds the component context wrapper, then calls inject(), which runs once using the lazily
 * created FragmentComponentManager. The wrapper comes from the first host context and is never
 * replaced, so getContext() returns it for the fragment's life, and onAttach(Activity) compares
 * against it to reject a different activity. onGetLayoutInflater clones each inflater around a new
 * wrapper.
 */
package com.dravono.apps.feature.meetings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmFragment;
import com.valsafen.android.internal.meetings.MeetingFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MeetingFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first host context by initContextWrapper and kept from then on.
   */
  private ContextWrapper componentContext;

  // Lock for componentManager.
  private final Object componentLock = new Object();

  // Generated component holder.
  private volatile FragmentComponentManager componentManager;

  /**
   * When false, getContext() returns null while the fragment has no host context; when true, it
   * returns the cached wrapper instead.
   */
  private boolean usesWrappedContext;

  // Only request the injection once.
  private boolean injected = false;

  /**
   * Called when the Fragment is attached to its parent Activity.
   *
   * <p>Note: This is before the Fragment's onCreate method has been called.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The androidx Fragment invokes onAttach(Activity) from inside onAttach(Context) when an
    // activity hosts it, so the two steps below may already have run.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Legacy attach callback; checks that the fragment is not reattached to a different activity,
   * then injects.
   */
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Succeeds on the first attach, when no wrapper exists, or when the wrapper still points to
    // the same activity; example: attached to activity A, then to activity B, the check fails.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    // Returns early on the injected flag if the other overload already injected.
    inject();
  }

  private void initContextWrapper() {
    // The wrapper and the flag are captured once, together, from the first host context; later
    // calls change nothing.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read lets callers skip the lock once the manager exists.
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
   * Creates the {@link FragmentComponentManager} for this fragment.
   *
   * @see #componentManager()
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null, so this returns null if
    // usesWrappedContext is false, or the cached wrapper if it is true.
    if (super.getContext() == null && !usesWrappedContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Without an explicit factory, view models are created through this fragment's component, with
    // the superclass factory as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (injected) {
      return;
    }
    // Marked first so that the second onAttach path does not inject again.
    injected = true;
    MeetingFragmentInjector injector = ((MeetingFragmentInjector) generatedComponent());
    // Safe cast: this class is only extended by MeetingFragment.
    MeetingFragment asFragment = ((MeetingFragment) UnsafeCasts.<Object>unsafeCast(this));

    injector.inject(asFragment);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater fragmentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps the inflater in a new wrapper, so inflated views see this fragment's
    // component.
    return fragmentLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(fragmentLayoutInflater, this));
  }
}
