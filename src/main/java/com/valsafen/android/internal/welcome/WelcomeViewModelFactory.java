/*
 * Makes a new WelcomeViewModel on each get call from three stored holders: ScreenDependencies,
 * AccessRepository and RemindersManager. newInstance alone calls the view model constructor, so
 * the holders, get and newInstance must change together with it.
 */
package com.valsafen.android.internal.welcome;

import com.dravono.apps.feature.login.welcome.WelcomeViewModel;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.data.RemindersManager;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class WelcomeViewModelFactory implements h<WelcomeViewModel> {
    private final c<ScreenDependencies> repositoryProvider;
    /**
     * Holds the AccessRepository, which is the second constructor argument.
     */
    private final c<AccessRepository> sessionProvider;
    private final c<RemindersManager> resourcesProvider;

    public WelcomeViewModelFactory(c<ScreenDependencies> repositoryProvider,
            c<AccessRepository> sessionProvider, c<RemindersManager> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public WelcomeViewModel get() {
        // Reads every holder again on each call, so two get calls give two separate view models.
        return newInstance(repositoryProvider.get(), sessionProvider.get(), resourcesProvider.get());
    }

    public static WelcomeViewModelFactory create(c<ScreenDependencies> repositoryProvider,
            c<AccessRepository> sessionProvider, c<RemindersManager> resourcesProvider) {
        return new WelcomeViewModelFactory(repositoryProvider, sessionProvider, resourcesProvider);
    }

    public static WelcomeViewModel newInstance(ScreenDependencies repository, AccessRepository sessionStore,
            RemindersManager remindersManager) {
        return new WelcomeViewModel(repository, sessionStore, remindersManager);
    }
}
