/*
 * Binds a fragment to a wrapped context and a lazily built manager, then passes this fragment,
 * through ol0.i.a and a cast to CommunityFragment, once to b1 on the object S1 returns. Both
 * onAttach overloads run super, initContext, then inject, so componentContext is set before inject
 * reaches S1. getContext, the view model factory and the layout inflater all build on
 * componentContext or on helpers given this fragment.
 */
package com.dravono.apps.feature.community.details;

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
import com.valsafen.android.internal.z80.j;

public abstract class Hilt_CommunityFragment<S extends Object, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements com.valsafen.android.internal.ol0.d {
   private ContextWrapper componentContext;
   /**
    * When true, getContext returns componentContext even after super.getContext() turns null.
    */
   private boolean hasContextFallback;
   private volatile g componentManager;
   private final Object componentLock;
   private boolean injected;

   public Hilt_CommunityFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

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
      // Holds on first attach, while componentContext is null, or when g.d of the stored context
      // is this activity.
      com.valsafen.android.internal.ol0.f.d(this.componentContext == null || g.d(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   /**
    * The null check lets the first call fix both fields for later attaches and getContext calls.
    */
   private void initContext() {
      if (this.componentContext == null) {
         this.componentContext = g.b(super.getContext(), this);
         this.hasContextFallback = com.valsafen.android.internal.zk0.a.a(super.getContext());
      }

   }

   @Override
   public final Object S1() {
      return this.N0().S1();
   }

   @Override
   public final g N0() {
      // Lazily created once, guarded by double-checked locking
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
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
      // Example: with super.getContext() null, this returns null if hasContextFallback is false,
      // else the stored componentContext.
      if (super.getContext() != null || this.hasContextFallback) {
         this.initContext();
         return this.componentContext;
      } else {
         return null;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // Members are injected only on the first attach
      if (!this.injected) {
         // Set before the call, so a repeated attach skips it even if the call threw.
         this.injected = true;
         ((j) this.S1()).b1((CommunityFragment) com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone keeps the inflater's settings but uses the context from g.c.
      return inflater.cloneInContext(g.c(inflater, this));
   }
}
