package com.valsafen.android.internal.ed;

import androidx.room.RoomOpenHelper;

/** Room's RoomOpenHelper, built from the wrapped configuration. */
public class y1 extends RoomOpenHelper {

    public y1(m config, Delegate delegate, String identityHash, String legacyHash) {
        super(config.real, delegate, identityHash, legacyHash);
    }
}
