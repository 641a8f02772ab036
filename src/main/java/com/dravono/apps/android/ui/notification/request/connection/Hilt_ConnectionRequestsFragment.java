/*
 * Base class for ConnectionRequestsFragment, layered on BaseRequestsFragment, that prepares the
 * fragment when it attaches. Each onAttach overload wraps the host context once in initContext and
 * then calls inject. inject gets an object from S1, which comes from the componentManager that N0
 * creates lazily, and passes this fragment to that object's Z method. From then on, getContext and
 * onGetLayoutInflater use the wrapped context, and the ViewModel factory is routed through
 * el0.a.b. The fl0.g name is written in full everywhere because the simple name g refers to the
 * imported i00.g bound on VM.
 */
package com.dravono.apps.android.ui.notification.request.connection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.android.ui.notification.request.BaseRequestsFragment;
import com.valsafen.android.internal.i00.g;
import com.valsafen.android.internal.i00.h;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_ConnectionRequestsFragment<S extends h<?>, VM extends g<?, S>> extends BaseRequestsFragment<S, VM> implements d {
   private ContextWrapper contextWrapper;
   /**
    * This field holds the a.a result taken at the first initContext call. getContext reads it once
    * the host context is null.
    */
   private boolean contextAvailable;
   private volatile com.valsafen.android.internal.fl0.g componentManager;
   private final Object componentLock = new Object();
   /**
    * The flag is never cleared, so Z runs at most once, even if this fragment object is attached
    * again.
    */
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
      // The super call comes before the wrapper check. A wrapper left over from an earlier attach
      // is compared against the new activity before initContext would reuse it.
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The condition is true only when there is no wrapper, or when fl0.g.d on the wrapper
      // returns exactly this activity object.
      f.d(wrapper == null || com.valsafen.android.internal.fl0.g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
         this.contextAvailable = a.a(super.getContext());
      }

   }

   protected void inject() {
      if (!this.injected) {
         // The value from ol0.i.a(this) must be a ConnectionRequestsFragment, and S1 must return a
         // j00.a. Otherwise the cast throws ClassCastException.
         this.injected = true;
         ((com.valsafen.android.internal.j00.a)this.S1()).Z((ConnectionRequestsFragment)com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public final Object S1() {
      // This goes through N0, so calling it before attach still creates the componentManager.
      return this.N0().S1();
   }

   @Override
   public Context getContext() {
      // This returns null only if the host context is missing and a.a had returned false.
      // Otherwise it returns the wrapper, building it first if needed.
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
      // cloneInContext gives a new inflater bound to the context from fl0.g.c(inflater, this), so
      // views inflated through this fragment use that context.
      return inflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(inflater, this));
   }

   // Lazily creates the component manager using double-checked locking.
   @Override
   public final com.valsafen.android.internal.fl0.g N0() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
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
}
