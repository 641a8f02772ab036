package com.valsafen.android.internal.adprovider;

import com.valsafen.android.internal.filter.SessionFilter;

/** Gives the ad service the session filter it reads from. */
public class ServiceProvider {
    private final SessionFilter sessionRepository;

    public ServiceProvider(SessionFilter sessionRepository) {
        this.sessionRepository = sessionRepository;
    }
}
