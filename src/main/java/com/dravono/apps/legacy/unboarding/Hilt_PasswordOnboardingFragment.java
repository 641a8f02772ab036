/*
 * Injects the password page when it attaches and hands out a wrapped context. Both onAttach
 * overloads call super first, then initContext and inject. initContext builds componentContext
 * from super.getContext() through g.b only once and records zk0.a.a for that base context.
 * getContext and onGetLayoutInflater then return the wrapped context, and inject gets its injector
 * from S1(), backed by the lazily built manager from N0().
 */
package com.dravono.apps.legacy.unboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

/**
 * Base for the onboarding's password page: same attach, context wrapping and one-shot injection pattern,
 * on top of Fragment.
 */
public abstract class Hilt_PasswordOnboardingFragment extends Fragment implements d {
  // The ContextWrapper (super.getContext()).
  private ContextWrapper componentContext;

  /**
   * Lets getContext keep returning the wrapper when super.getContext() is null; it returns null
   * only when both are missing.
   */
  private boolean isBaseContextAttached;

  private volatile g componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @i
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Must follow super.onAttach because initContext reads super.getContext(), which is null
    // before the fragment is attached.
    initContext();
    inject();
  }

  @i
  @l0
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a first attach the wrapper is null and the condition holds; on a later attach f.d gets
    // whether g.d of the stored wrapper is this same activity instance.
    f.d(
        wrapper == null
            || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initContext();
    inject();
  }

  private void initContext() {
    // The wrapper is built once, so a later attach keeps the first one.
    if (componentContext == null) {
      componentContext = g.b(super.getContext(), this);
      isBaseContextAttached = com.valsafen.android.internal.zk0.a.a(super.getContext());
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

  @Override
  public Context getContext() {
    // Example: before any attach the base context is null and the flag is false, so this returns
    // null; after initContext has set the flag to true, the stored wrapper is returned.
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

  /**
   * Creates the component manager. Subclasses may override this to supply a custom one.
   */
  protected g createComponentManager() {
    return new g(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so the second onAttach in one attach sequence does not
      // inject again.
      injected = true;
      ((com.valsafen.android.internal.onboarding.PasswordOnboardingFragmentInjector) S1())
          .injectPasswordOnboardingFragment((PasswordOnboardingFragment) com.valsafen.android.internal.ol0.i.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // The inflater is cloned with the context from g.c, so views this fragment inflates see that
    // context rather than the plain host's.
    return layoutInflater.cloneInContext(
        g.c(layoutInflater, this));
  }
}
