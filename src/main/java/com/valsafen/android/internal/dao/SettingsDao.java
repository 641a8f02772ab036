/*
 * Saves and reads the stored settings; get is null when none exists.
 */
package com.valsafen.android.internal.dao;

import androidx.annotation.Nullable;
import com.valsafen.android.internal.entity.Settings;

public interface SettingsDao {
    void save(Settings settings);

    @Nullable
    Settings get();
}
