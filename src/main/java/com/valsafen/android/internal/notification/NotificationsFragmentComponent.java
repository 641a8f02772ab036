package com.valsafen.android.internal.notification;

import com.dravono.apps.android.ui.notification.NotificationsFragment;
import com.valsafen.android.internal.components.FragmentComponent;
import com.valsafen.android.internal.hilt.InstallIn;
import com.valsafen.android.internal.hiltcodegen.OriginatingElement;
import com.valsafen.android.internal.hiltinternal.GeneratedEntryPoint;

/**
 * Entry point for NotificationsFragment installed in the fragment component; it exposes injection
 * of that fragment's members.
 */
@OriginatingElement(
    topLevelClass = NotificationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationsFragmentComponent {
  /**
   * Fills the fragment's injectable members on an already created instance.
   */
  void inject(NotificationsFragment notificationsFragment);
}
