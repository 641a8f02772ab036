/*
 * Gives a dialog fragment a wrapped context and a lazily built manager, and on attach passes this
 * fragment, through ol0.i.a and a cast to AdDialogFragment, once to G on the object S1 returns.
 * Each onAttach overload calls super, then initContext, then inject; N0 builds the manager at most
 * once under componentLock. The context, view model factory and layout inflater the fragment
 * exposes are derived from componentContext or from helpers given this fragment.
 */
package com.dravono.apps.feature.community.event.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultDialogFragment;
import com.valsafen.android.internal.n.l0;

public abstract class Hilt_AdDialogFragment extends DefaultDialogFragment implements com.valsafen.android.internal.ol0.d {
   private ContextWrapper componentContext;
   private boolean hasContextFallback;
   /**
    * Volatile so a thread that skips the lock in N0 still sees a complete manager.
    */
   private volatile com.valsafen.android.internal.fl0.g componentManager;
   private final Object componentLock;
   private boolean injected;

   public Hilt_AdDialogFragment() {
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
      // The condition is true only when no context is stored yet or g.d maps the stored one back
      // to this same activity; the message goes with the false case.
      com.valsafen.android.internal.ol0.f.d(this.componentContext == null || com.valsafen.android.internal.fl0.g.d(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   private void initContext() {
      // After the first call with a context, componentContext and hasContextFallback stay fixed.
      if (this.componentContext == null) {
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

   protected void inject() {
      // Members are injected only on the first attach
      if (!this.injected) {
         // The flag flips first, so even a failing call is not repeated on a later attach.
         this.injected = true;
         ((com.valsafen.android.internal.c90.e) this.S1()).G((AdDialogFragment) com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public Context getContext() {
      // Returns the stored componentContext rather than the parent one; null only when
      // super.getContext() is null and no fallback was recorded.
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
      return inflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(inflater, this));
   }
}
