/*
 * Runs this activity's injection from a context-available listener that both constructors
 * register, before any onCreate code that follows super.onCreate. After super.onCreate, it asks
 * the manager from N0 for a view-model component. It feeds that component the default creation
 * extras when c() is true, and calls a() on it in onDestroy. One lazily created manager, guarded
 * by componentLock, serves both S1 and injectViewModelExtras.
 */
package com.dravono.apps.feature.scan.offline.qualification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;
import com.valsafen.android.internal.offlinequalification.e;

public abstract class Hilt_OfflineQualificationFormActivity extends AppCompatActivity implements com.valsafen.android.internal.ol0.d {
  Hilt_OfflineQualificationFormActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_OfflineQualificationFormActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Registered during construction because androidx ComponentActivity notifies these listeners
   * from its own onCreate. This is earlier than anything this class does after super.onCreate.
   */
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private l viewModelComponent;

  private void injectViewModelExtras() {
    // When the application is not an ol0.c, viewModelComponent stays null and onDestroy skips its
    // cleanup.
    if ((getApplication() instanceof com.valsafen.android.internal.ol0.c)) {
      viewModelComponent = N0().b();
      if (viewModelComponent.c()) {
        viewModelComponent.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  private volatile com.valsafen.android.internal.fl0.a componentManager;

  private final Object componentLock = new Object();

  /**
   * Double-checked locking: only the first caller builds the manager, and later callers skip the
   * lock entirely.
   */
  @Override
  public final com.valsafen.android.internal.fl0.a N0() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected com.valsafen.android.internal.fl0.a createComponentManager() {
    return new com.valsafen.android.internal.fl0.a(this);
  }

  protected void injectActivity() {
    // The flag is never reset, so a second context-available callback does not inject again.
    if (!injected) {
      injected = true;
      ((e) S1()).t((OfflineQualificationFormActivity) i.a(this));
    }
  }

  @Override
  public final Object S1() {
    return N0().S1();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  @com.valsafen.android.internal.n.i
  @Override
  protected void onCreate(@q0 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectViewModelExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This field is null when injectViewModelExtras skipped the assignment or onCreate never ran.
    if (viewModelComponent != null) {
      viewModelComponent.a();
    }
  }
}
