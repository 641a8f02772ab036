package com.dravono.apps.android.ui.me.settings;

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

public abstract class Hilt_SettingsFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {
   private ContextWrapper contextWrapper;
   private boolean contextAvailable;
   private volatile g componentManager;
   /**
    * The lock object is private and final, so no outside code can hold the lock that guards
    * creation of componentManager.
    */
   private final Object componentLock = new Object();
   private boolean injected = false;

   @Override
   @i
   public void onAttach(Context context) {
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
      // The condition fails only when a wrapper already exists and g.d on it is a different
      // activity object, which means a retained fragment has been re-attached to a new activity.
      f.d(wrapper == null || g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = g.b(super.getContext(), this);
         // contextAvailable keeps the a.a result so that getContext can still decide what to
         // return after the host context has become null.
         this.contextAvailable = a.a(super.getContext());
      }

   }

   @Override
   public final Object S1() {
      // This delegates to N0, so the first call here also creates the componentManager.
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
      // The wrapper is returned whenever the host context exists or a.a reported true. In every
      // other case the result is null.
      if (super.getContext() == null && !this.contextAvailable) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Gives el0.a.b this fragment and the factory from super, and returns whatever it produces.
      return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // The cast of S1's result to a00.b and of ol0.i.a(this) to SettingsFragment throws
         // ClassCastException if either type does not match.
         this.injected = true;
         ((com.valsafen.android.internal.a00.b)this.S1()).I0((SettingsFragment)com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(g.c(inflater, this));
   }
}
