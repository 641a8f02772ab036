/*
 * Builds a ConnectionDetailsViewModel from two per-call values, a Person and a PersonContext, plus
 * five dependencies held in stored holders. A caller gets a factory through the constructor or
 * create, then calls createConnection once per view model. Each call reads every holder through
 * get and passes all seven values to newInstance, which is the only place that calls the view
 * model constructor. The factory holds no other state.
 */
package com.valsafen.android.internal.connection;

import com.dravono.apps.data.model.PersonContext;
import com.dravono.apps.feature.people.connection.ConnectionDetailsViewModel;
import com.dravono.apps.feature.people.person.Person;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.context.ContextRepository;
import com.valsafen.android.internal.data.PersonRepository;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.repository.ConnectionRepository;
import com.valsafen.android.internal.repository.SessionHolder;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class ConnectionDetailsFactory {
    /**
     * Holders are matched to constructor slots by type. This one supplies ScreenDependencies, the
     * first argument.
     */
    private final c<ScreenDependencies> contextProvider;

    private final c<PersonRepository> userContextProvider;

    private final c<ConnectionRepository> connectionProvider;

    private final c<ContextRepository> repositoryProvider;

    private final c<SessionHolder> sessionProvider;

    public ConnectionDetailsFactory(c<ScreenDependencies> contextProvider,
        c<PersonRepository> userContextProvider, c<ConnectionRepository> connectionProvider,
        c<ContextRepository> repositoryProvider, c<SessionHolder> sessionProvider) {
        this.contextProvider = contextProvider;
        this.userContextProvider = userContextProvider;
        this.connectionProvider = connectionProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public ConnectionDetailsViewModel createConnection(Person user, PersonContext context) {
        // Argument order follows newInstance: ScreenDependencies first, then the caller's Person
        // and PersonContext, then PersonRepository, ConnectionRepository, ContextRepository and
        // SessionHolder. Keep it in step with the view model constructor.
        return newInstance(contextProvider.get(), user, context, userContextProvider.get(), connectionProvider.get(), repositoryProvider.get(), sessionProvider.get());
    }

    public static ConnectionDetailsFactory create(c<ScreenDependencies> contextProvider,
        c<PersonRepository> userContextProvider, c<ConnectionRepository> connectionProvider,
        c<ContextRepository> repositoryProvider, c<SessionHolder> sessionProvider) {
        return new ConnectionDetailsFactory(contextProvider, userContextProvider, connectionProvider, repositoryProvider, sessionProvider);
    }

    /**
     * Being static, this lets a caller that already holds all seven values build the view model
     * without a factory.
     */
    public static ConnectionDetailsViewModel newInstance(ScreenDependencies context, Person person,
        PersonContext userContext, PersonRepository contextProvider,
        ConnectionRepository repository, ContextRepository contextRepository,
        SessionHolder sessionHolder) {
        return new ConnectionDetailsViewModel(context, person, userContext, contextProvider, repository, contextRepository, sessionHolder);
    }
}
