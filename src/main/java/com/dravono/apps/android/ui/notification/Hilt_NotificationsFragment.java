/*
 * Base class for NotificationsFragment, built on PagingListFragment with the T, S and VM type
 * parameters passed through. When the fragment attaches, initContext wraps the host context once
 * and inject calls t on the object returned by S1, passing in this fragment. S1 relies on N0,
 * which creates the componentManager the first time it is needed. Once attached, getContext and
 * the inflater from onGetLayoutInflater both use the wrapped context rather than the raw one.
 */
package com.dravono.apps.android.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_NotificationsFragment<T, S extends com.valsafen.android.internal.i50.e<T>, VM extends com.valsafen.android.internal.i50.d<T, S>> extends PagingListFragment<T, S, VM> implements d {
   private ContextWrapper contextWrapper;
   private boolean contextAvailable;
   private volatile g componentManager;
   private final Object componentLock = new Object();
   /**
    * The flag is checked and set in inject, so t is called at most once for each fragment object.
    */
   private boolean injected = false;

   @Override
   @i
   public void onAttach(Context context) {
      // When the host is an activity, androidx calls onAttach(Activity) from within this super
      // call. The guards in initContext and inject keep that second pass from repeating any work.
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
      // The condition is true before any wrapper exists, and after that only when g.d on the
      // wrapper gives back the same activity instance.
      f.d(wrapper == null || g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   private void initContext() {
      // Using super.getContext() here, rather than the override below, avoids recursion. Only the
      // first call sets both fields.
      if (this.contextWrapper == null) {
         this.contextWrapper = g.b(super.getContext(), this);
         this.contextAvailable = a.a(super.getContext());
      }

   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((com.valsafen.android.internal.b00.m)this.S1()).t((NotificationsFragment)com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public final Object S1() {
      return this.N0().S1();
   }

   @Override
   public Context getContext() {
      // This returns null when there is no host context and a.a had reported false. Otherwise it
      // builds the wrapper if it is missing and returns it.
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

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The returned inflater is a new clone bound to the context from g.c, while the parent
      // inflater keeps its own context.
      return inflater.cloneInContext(g.c(inflater, this));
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

   /**
    * This runs at most once per instance, inside N0's lock, and can be overridden to supply
    * another g.
    */
   protected g createComponentManager() {
      return new g(this);
   }
}
