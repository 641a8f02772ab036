/*
 * Prepares a paging list fragment: on attach it wraps the parent context, builds a manager on
 * first need and passes the fragment, through ol0.i.a and a cast to EventListFragment, once to k0
 * on the object S1 returns. Each onAttach overload runs super, initContext and inject in that
 * order. N0 creates the manager at most once under componentLock, and getContext, the view model
 * factory and the layout inflater are derived from componentContext or from helpers given this
 * fragment.
 */
package com.dravono.apps.feature.community.event.list;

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

public abstract class Hilt_EventListFragment<T extends Object, S extends e<T>, VM extends d<T, S>> extends PagingListFragment<T, S, VM> implements com.valsafen.android.internal.ol0.d {
   private ContextWrapper componentContext;
   private boolean hasContextFallback;
   /**
    * Volatile so the unlocked check in N0 sees a finished manager written by another thread.
    */
   private volatile g componentManager;
   private final Object componentLock;
   private boolean injected;

   public Hilt_EventListFragment() {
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
      // The check accepts a first attach, or a repeat attach whose stored context leads back
      // through g.d to the same activity.
      f.d(this.componentContext == null || g.d(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   private void initContext() {
      // Both fields are fixed by the first call that finds componentContext null.
      if (this.componentContext == null) {
         this.componentContext = g.b(super.getContext(), this);
         this.hasContextFallback = com.valsafen.android.internal.zk0.a.a(super.getContext());
      }

   }

   protected void inject() {
      // Members are injected only on the first attach
      if (!this.injected) {
         // Flag set before the call, so a later attach does not hand the fragment over again.
         this.injected = true;
         ((com.valsafen.android.internal.p90.a) this.S1()).k0((EventListFragment) com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public final Object S1() {
      return this.N0().S1();
   }

   @Override
   public Context getContext() {
      // A null parent context yields null unless hasContextFallback was true when the context was
      // first wrapped.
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

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(g.c(inflater, this));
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
}
