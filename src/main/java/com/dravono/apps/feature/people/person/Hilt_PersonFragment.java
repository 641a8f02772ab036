/*
 * Wires the person page, shown as carousel content, to its component. The flow is attach, wrap
 * context, then inject. Each onAttach builds a context wrapper through initContext first, then
 * injects through the object from S1. S1 relies on N0, which makes the manager once behind a lock.
 * getContext and the layout inflater expose the wrapper built on first attach. The injection flag
 * keeps repeated attaches from injecting again.
 */
package com.dravono.apps.feature.people.person;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.carousel.CarouselContentFragment;
import com.valsafen.android.internal.n.l0;

public abstract class Hilt_PersonFragment<S, VM extends BaseViewModel<S>> extends CarouselContentFragment<S, VM> implements com.valsafen.android.internal.ol0.d {
   private ContextWrapper contextWrapper;
   /**
    * Captured from the host context when the wrapper is first built and never updated; getContext
    * uses it to decide whether a missing superclass context means null.
    */
   private boolean contextFromParent;
   /**
    * Volatile so N0's read outside the lock never sees a partly published manager.
    */
   private volatile com.valsafen.android.internal.fl0.g componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injectionDone = false;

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
      boolean valid;
      // The check passes on a first attach, when there is no wrapper, or when g.d on the existing
      // wrapper returns the same activity object.
      if (this.contextWrapper == null || com.valsafen.android.internal.fl0.g.d(this.contextWrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      // The result and the retained-fragment message go to f.d before the context is set up.
      com.valsafen.android.internal.ol0.f.d(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   private void initContext() {
      // Only the first call builds the wrapper; if super.getContext() differs on later attaches,
      // the original wrapper is kept.
      if (this.contextWrapper == null) {
         this.contextWrapper = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
         this.contextFromParent = com.valsafen.android.internal.zk0.a.a(super.getContext());
      }

   }

   @Override
   public final Object S1() {
      return this.N0().S1();
   }

   @Override
   public Context getContext() {
      // For example, once the fragment is detached, super.getContext() is null; the result is then
      // null unless contextFromParent was recorded true on the first wrap.
      if (super.getContext() == null && !this.contextFromParent) {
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
      // The context from g.c is used to clone the inflater, so layouts inflated for this fragment
      // get that context.
      Context wrappedContext = com.valsafen.android.internal.fl0.g.c(inflater, this);
      return inflater.cloneInContext(wrappedContext);
   }

   @Override
   public final com.valsafen.android.internal.fl0.g N0() {
      if (this.componentManager == null) {
         // The lock is entered only while no manager exists, and it is checked again inside so two
         // threads cannot both create one.
         synchronized (this.componentManagerLock) {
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
      // The flag is set before the call, so however many times onAttach runs, w.H0 receives this
      // fragment once.
      if (!this.injectionDone) {
         this.injectionDone = true;
         ((com.valsafen.android.internal.zb0.w)this.S1()).H0((PersonFragment)com.valsafen.android.internal.ol0.i.a(this));
      }

   }
}
