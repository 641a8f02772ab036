package net.pelvevik.android.core;

import android.content.Context;

/** Supplies the user id the cloud client sends with its reports. */
public interface DeviceIdentity {
    String getUserId(Context context);
}
