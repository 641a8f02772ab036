/*
 * Base class for LanguageFragment that wires the fragment up on attach. onAttach creates the
 * context wrapper once through initContext, then inject fetches an object via S1, whose
 * componentManager N0 builds lazily, and calls its d1 method with this fragment. Later calls to
 * getContext get that wrapper back, and so does the inflater returned by onGetLayoutInflater. The
 * ViewModel factory is wrapped by el0.a.b.
 */
package com.dravono.apps.android.ui.me.language;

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

public abstract class Hilt_LanguageFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {
   private ContextWrapper contextWrapper;
   private boolean contextAvailable;
   private volatile g componentManager;
   private final Object componentLock = new Object();
   /**
    * The flag is set before d1 is called, so a call to inject that happens during d1 does nothing.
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
      // The super call runs first, so super.getContext() already gives the host when initContext
      // builds the wrapper from it.
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      f.d(wrapper == null || g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   private void initContext() {
      // Only the first call builds the wrapper. Later attaches keep the context that was captured
      // at first attach.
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

   /**
    * This is called at most once per instance while componentLock is held. A subclass may override
    * it to supply its own g.
    */
   protected g createComponentManager() {
      return new g(this);
   }

   @Override
   public Context getContext() {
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
         // The value from ol0.i.a(this) is cast to LanguageFragment, so the cast works only when
         // this instance is one.
         this.injected = true;
         ((com.valsafen.android.internal.yz.k)this.S1()).d1((LanguageFragment)com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(g.c(inflater, this));
   }
}
