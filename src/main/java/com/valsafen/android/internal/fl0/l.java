package com.valsafen.android.internal.fl0;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** SavedStateHandleHolder of the relocated Hilt runtime, delegating to the real (final) holder. */
public final class l {
    private final SavedStateHandleHolder holder;

    l(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    /** clear(). */
    public void a() {
        holder.clear();
    }

    /** isInvalid(). */
    public boolean c() {
        return holder.isInvalid();
    }

    /** setExtras(CreationExtras). */
    public void d(CreationExtras extras) {
        holder.setExtras(extras);
    }
}
