package com.valsafen.android.internal.qb0;

import com.dravono.apps.feature.people.edit.EditProfileActivity;

/**
 * Declares how EditProfileActivity receives its dependencies.
 */
public interface b {
    /**
     * Fills the injectable fields of the given activity.
     */
    void E(EditProfileActivity editProfileActivity);
}
