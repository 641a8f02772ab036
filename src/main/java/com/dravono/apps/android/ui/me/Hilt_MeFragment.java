/*
 * Base class for MeFragment that prepares the fragment when it attaches to a host. Each onAttach
 * overload builds a context wrapper once in initContext and then runs inject. inject gets an
 * object from S1, which is backed by the componentManager that N0 creates on first use, and passes
 * this fragment to it as a MeFragment. After that, getContext and onGetLayoutInflater return the
 * wrapped context instead of the raw host, and the default ViewModel factory is passed through
 * el0.a.b.
 */
package com.dravono.apps.android.ui.me;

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
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_MeFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {
   private ContextWrapper contextWrapper;
   private boolean contextAvailable;
   private volatile g componentManager;
   private final Object componentLock = new Object();
   /**
    * This flag is never reset, so the i0 call runs at most once per instance, even if the fragment
    * is attached again.
    */
   private boolean injected = false;

   @Override
   @i
   public void onAttach(Context context) {
      // Androidx calls onAttach(Activity) from inside this super call when the host is an
      // activity, so both overloads run. The null check in initContext and the injected flag stop
      // the work from being done twice.
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   @i
   @l0
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The condition is true when no wrapper exists yet, or when g.d on the existing wrapper
      // gives back this same activity, compared by reference.
      f.d(wrapper == null || g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = g.b(super.getContext(), this);
         this.contextAvailable = a.a(super.getContext());
      }

   }

   @Override
   public final Object S1() {
      return this.N0().S1();
   }

   // Lazily creates the component manager using double-checked locking.
   @Override
   public final g N0() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected g createComponentManager() {
      return new g(this);
   }

   @Override
   public Context getContext() {
      // This returns null only when the host context is gone and a.a returned false during
      // initContext. initContext reads super.getContext(), so this override never calls itself.
      if (super.getContext() == null && !this.contextAvailable) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((com.valsafen.android.internal.xz.e)this.S1()).i0((MeFragment)com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // cloneInContext makes a new inflater bound to the context from g.c, so views inflated here
      // see that context.
      return inflater.cloneInContext(g.c(inflater, this));
   }
}
