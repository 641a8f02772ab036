/*
 * Makes a new ConnectionRequestViewModel on each get call from four stored holders:
 * ScreenDependencies, PersonRepository, UserInfoConverter and SessionStore. create and the public
 * constructor give the same factory. newInstance alone calls the view model constructor, so a
 * change to that constructor's parameters must be mirrored in newInstance, get and the fields.
 */
package com.valsafen.android.internal.connection;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.data.PersonRepository;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.session.SessionStore;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.person.UserInfoConverter;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class ConnectionRequestViewModelFactory implements h<ConnectionRequestViewModel> {
    private final c<ScreenDependencies> stateProvider;

    private final c<PersonRepository> repositoryProvider;

    /**
     * Supplies the UserInfoConverter, which is the third constructor argument.
     */
    private final c<UserInfoConverter> dispatcherProvider;

    private final c<SessionStore> sessionProvider;

    public ConnectionRequestViewModelFactory(c<ScreenDependencies> stateProvider,
        c<PersonRepository> repositoryProvider, c<UserInfoConverter> dispatcherProvider,
        c<SessionStore> sessionProvider) {
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ConnectionRequestViewModel get() {
        // Holders are read again on every call, so nothing is cached here and each get yields a
        // separate view model.
        return newInstance(stateProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), sessionProvider.get());
    }

    public static ConnectionRequestViewModelFactory create(
        c<ScreenDependencies> stateProvider, c<PersonRepository> repositoryProvider,
        c<UserInfoConverter> dispatcherProvider, c<SessionStore> sessionProvider) {
        return new ConnectionRequestViewModelFactory(stateProvider, repositoryProvider, dispatcherProvider, sessionProvider);
    }

    public static ConnectionRequestViewModel newInstance(ScreenDependencies state,
        PersonRepository repository, UserInfoConverter dispatcherProvider,
        SessionStore sessionStore) {
        return new ConnectionRequestViewModel(state, repository, dispatcherProvider, sessionStore);
    }
}
