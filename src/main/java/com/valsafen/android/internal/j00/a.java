package com.valsafen.android.internal.j00;

import com.dravono.apps.android.ui.notification.request.connection.ConnectionRequestsFragment;

/** Injector of the connection requests screen (ConnectionRequestsFragment_GeneratedInjector). */
public interface a {
    void Z(ConnectionRequestsFragment connectionRequestsFragment);
}
