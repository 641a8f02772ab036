/*
 * On attach, equips a fragment with a wrapped context and a manager created on first use, then
 * passes the fragment, through ol0.i.a and a cast to EventFragment, once to p on the object S1
 * returns. Both onAttach overloads follow the same order: super, then initContext, then inject.
 * Every later getContext, view model factory and inflater request is answered from
 * componentContext or from helpers handed this fragment.
 */
package com.dravono.apps.feature.community.event.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmFragment;
import com.valsafen.android.internal.community.event.v;
import com.valsafen.android.internal.n.l0;

public abstract class Hilt_EventFragment<S extends Object, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements com.valsafen.android.internal.ol0.d {
   private ContextWrapper componentContext;
   /**
    * Recorded together with componentContext; lets getContext return the stored context while
    * super.getContext() is null.
    */
   private boolean hasContextFallback;
   private volatile com.valsafen.android.internal.fl0.g componentManager;
   private final Object componentLock;
   /**
    * Guards inject so repeated attaches reach the S1 object only once.
    */
   private boolean injected;

   public Hilt_EventFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   @com.valsafen.android.internal.n.i
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   @com.valsafen.android.internal.n.i
   @l0
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // True on the first attach or when g.d of the stored context equals this activity; any other
      // case pairs with the message about differing contexts.
      com.valsafen.android.internal.ol0.f.d(this.componentContext == null || com.valsafen.android.internal.fl0.g.d(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   private void initContext() {
      if (this.componentContext == null) {
         // Built from the parent context and this fragment just once, since the outer null check
         // skips later calls.
         this.componentContext = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
         this.hasContextFallback = com.valsafen.android.internal.zk0.a.a(super.getContext());
      }

   }

   @Override
   public final Object S1() {
      return this.N0().S1();
   }

   @Override
   public final com.valsafen.android.internal.fl0.g N0() {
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

   protected com.valsafen.android.internal.fl0.g createComponentManager() {
      return new com.valsafen.android.internal.fl0.g(this);
   }

   @Override
   public Context getContext() {
      // Example: while attached, super.getContext() is non-null, so componentContext is returned;
      // detached with hasContextFallback false, the result is null.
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
         this.injected = true;
         ((v) this.S1()).p((EventFragment) com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(inflater, this));
   }
}
