/*
 * Injects the onboarding activity once its context exists and keeps a holder across onCreate and
 * onDestroy. The constructor registers a listener that calls inject(), which reaches the injector
 * through S1() and N0(), so the component manager is built lazily on first use. After
 * super.onCreate, the holder is filled only when the application implements ol0.c, and onDestroy
 * calls a() on it only if it was set. The view model factory is the default one wrapped by
 * el0.a.a.
 */
package com.dravono.apps.legacy.phone;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;

/**
 * Base for the onboarding's host: injection is tied to context availability, and a retained holder is
 * created in onCreate and released in onDestroy.
 */
public abstract class Hilt_SignupOnboardingActivity extends AppCompatActivity implements com.valsafen.android.internal.ol0.d {
   private l retainedHolder;
   /**
    * Volatile so that the unlocked null check in N0 sees a manager published by another thread in
    * full.
    */
   private volatile com.valsafen.android.internal.fl0.a componentManager;
   private final Object componentLock;
   /**
    * Set to true before the injector is called, so later context callbacks skip injection.
    */
   private boolean injected;

   /**
    * The listener is registered here because context-available listeners fire during
    * ComponentActivity's onCreate, so it must exist before the activity is created.
    */
   Hilt_SignupOnboardingActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.registerContextListener();
   }

   private void registerContextListener() {
      // Injection runs as soon as the activity has a context
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_SignupOnboardingActivity.this.inject();
         }
      });
   }

   private void initRetainedHolder() {
      // If the application does not implement ol0.c, retainedHolder stays null, and onDestroy
      // checks for that.
      if (this.getApplication() instanceof com.valsafen.android.internal.ol0.c) {
         this.retainedHolder = this.N0().b();
         // d() gets the default creation extras only when c() returns true.
         if (this.retainedHolder.c()) {
            this.retainedHolder.d(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final Object S1() {
      return this.N0().S1();
   }

   @Override
   public final com.valsafen.android.internal.fl0.a N0() {
      // Lazily created once, guarded by double-checked locking
      if (this.componentManager == null) {
         // The second null check inside the lock stops two threads that both saw null from each
         // building a manager.
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected com.valsafen.android.internal.fl0.a createComponentManager() {
      return new com.valsafen.android.internal.fl0.a(this);
   }

   protected void inject() {
      // Members are injected only once
      if (!this.injected) {
         this.injected = true;
         ((com.valsafen.android.internal.onboarding.SignupOnboardingActivityInjector) this.S1()).injectSignupOnboardingActivity((SignupOnboardingActivity) com.valsafen.android.internal.ol0.i.a(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @com.valsafen.android.internal.n.i
   protected void onCreate(@q0 Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so by this point the context listener has already injected the
      // activity.
      this.initRetainedHolder();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.retainedHolder != null) {
         this.retainedHolder.a();
      }

   }
}
