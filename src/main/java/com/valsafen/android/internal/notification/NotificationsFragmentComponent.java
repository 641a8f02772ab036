/*
 * A Hilt entry point installed in the fragment component that lets NotificationsFragment request
 * field injection of itself through inject. OriginatingElement ties this interface to that
 * fragment class.
 */
package com.valsafen.android.internal.notification;

import com.dravono.apps.android.ui.notification.NotificationsFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationsFragmentComponent {
  void inject(NotificationsFragment notificationsFragment);
}
