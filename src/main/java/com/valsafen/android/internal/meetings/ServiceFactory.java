/*
 * Builds meetings Service objects from a Repository, an Analytics and a Logger. get fetches one
 * value from each of the three held sources, in that order, and hands them to newService, which
 * calls the Service constructor. create and newService are static entry points that build the
 * factory, or a Service, without an instance.
 */
package com.valsafen.android.internal.meetings;

import com.valsafen.android.internal.analytics.Analytics;
import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.data.Repository;
import com.valsafen.android.internal.logging.Logger;
import com.valsafen.android.internal.tr0.c;

@e
@w
@x
public final class ServiceFactory implements h<Service> {
    private final c<Repository> repositoryProvider;

    private final c<Analytics> analyticsProvider;

    private final c<Logger> loggerProvider;

    /**
     * Stores the sources as given with no null checks, so a null source fails only when get
     * dereferences it.
     */
    public ServiceFactory(c<Repository> repositoryProvider,
            c<Analytics> analyticsProvider,
            c<Logger> loggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ServiceFactory create(c<Repository> repositoryProvider,
            c<Analytics> analyticsProvider, c<Logger> loggerProvider) {
        return new ServiceFactory(repositoryProvider, analyticsProvider, loggerProvider);
    }

    public static Service newService(Repository repository, Analytics analytics, Logger logger) {
        return new Service(repository, analytics, logger);
    }

    @Override
    public Service get() {
        return newService(repositoryProvider.get(), analyticsProvider.get(), loggerProvider.get());
    }
}
