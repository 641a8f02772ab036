/*
 * Injects LiveDiscussionChatRoomActivity once its context becomes available, and keeps a
 * view-model component holder for the activity's lifetime. The constructor registers a context
 * listener, so injection happens through that listener rather than directly in onCreate. onCreate,
 * after the superclass call, takes the holder from the component manager when the application
 * implements ol0.c, and onDestroy later calls a on that holder. N0 builds the manager lazily under
 * a lock, and S1 reads the component through it.
 */
package com.dravono.apps.feature.chat.chatroom.live;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;

/**
 * Base class that injects {@link LiveDiscussionChatRoomActivity} once its context is available.
 */
public abstract class Hilt_LiveDiscussionChatRoomActivity extends DefaultActivity implements com.valsafen.android.internal.ol0.d {
  /**
   * Remains null when the application is not an ol0.c, so onDestroy checks for null before using
   * it.
   */
  private l viewModelComponent;

  private volatile com.valsafen.android.internal.fl0.a cachedComponentManager;

  private final Object componentLock = new Object();

  // Should only be injected once.
  private boolean injected = false;

  /**
   * Registering here puts the listener in place before onCreate runs, so injection can happen
   * during creation.
   */
  Hilt_LiveDiscussionChatRoomActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initViewModelComponent() {
    if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
      viewModelComponent = N0().b();
      // Extras are handed to the holder only when c returns true; otherwise the holder is used as
      // returned.
      if (viewModelComponent.c()) {
        viewModelComponent.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void injectActivity() {
    // The flag limits injection to one run per instance, even if the listener fires again.
    if (!injected) {
      injected = true;
      ((com.valsafen.android.internal.d80.a) this.S1()).x(((LiveDiscussionChatRoomActivity) (i.a(this))));
    }
  }

  @Override
  public final Object S1() {
    // Returns the component held by the component manager.
    return N0().S1();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @com.valsafen.android.internal.n.i
  protected void onCreate(@q0 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which in androidx ComponentActivity dispatches context-available
    // listeners, so injection has already happened by this point.
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Release the holder set up in onCreate, if any.
    if (viewModelComponent != null) {
      viewModelComponent.a();
    }
  }

  @Override
  public final com.valsafen.android.internal.fl0.a N0() {
    // Double-checked locking: the lock is skipped once the volatile field is set, and the inner
    // check prevents a second manager from being created.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager; subclasses may override.
   */
  protected com.valsafen.android.internal.fl0.a createComponentManager() {
    return new com.valsafen.android.internal.fl0.a(this);
  }
}
