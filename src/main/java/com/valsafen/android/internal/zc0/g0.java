/*
 * Builds SessionDetailsViewModel objects from twenty providers. The constructor only stores them
 * in fields a to t; get() reads one value from each, in that order, and passes them to the static
 * c, which calls the SessionDetailsViewModel constructor with the same twenty arguments in the
 * same order. Nothing is cached, so each get() creates a new view model, and the Session it
 * receives comes from its provider like any other dependency. The static c can also be called
 * directly with values already in hand.
 */
package com.valsafen.android.internal.zc0;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.model.session.Session;
import com.dravono.apps.feature.sessions.details.SessionDetailsViewModel;
import com.valsafen.android.internal.a10.t;
import com.valsafen.android.internal.a10.x0;
import com.valsafen.android.internal.q30.w0;

/**
 * Implements the provider interface h for SessionDetailsViewModel; its only state is the twenty
 * final provider fields, set once in the constructor.
 */
@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class g0 implements com.valsafen.android.internal.bm0.h<SessionDetailsViewModel> {
    /**
     * The fields a to t follow the constructor parameter order, and get() depends on it: the value
     * of the k-th field becomes the k-th argument of c. Adding a dependency means adding a field,
     * a constructor parameter, a parameter of a and of c, and a get() read at the same position.
     */
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> a;
    private final com.valsafen.android.internal.tr0.c<x0> b;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.w40.a> c;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q40.a> d;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t00.a> e;
    private final com.valsafen.android.internal.tr0.c<PreferencesManager> f;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u00.i> g;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.i> h;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.j> i;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.e> j;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.id0.c> k;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.d> l;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.cd0.g> m;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.gd0.q> n;
    /**
     * The w0 type is named sessionUseCase here, while b0 names its w0 parameter
     * preferencesProvider; match arguments by declared type, since names differ across these
     * classes.
     */
    private final com.valsafen.android.internal.tr0.c<w0> o;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.n70.a> p;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.id0.a> q;
    /**
     * The type argument t is the imported a10.t class, not the field t that holds the Session
     * provider; inside get(), t.get() refers to that field, because a variable name takes
     * precedence over a type name in an expression.
     */
    private final com.valsafen.android.internal.tr0.c<t> r;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.a10.v> s;
    /**
     * The Session is read through this provider on each get() call, so a view model gets whatever
     * Session the provider returns at that moment.
     */
    private final com.valsafen.android.internal.tr0.c<Session> t;

    /**
     * Stores the providers without calling any of them, so no dependency, the Session included, is
     * requested until get() runs.
     */
    public g0(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> userRepository,
            com.valsafen.android.internal.tr0.c<x0> eventRepository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.w40.a> sessionRepository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q40.a> speakerRepository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t00.a> sessionDataSource,
            com.valsafen.android.internal.tr0.c<PreferencesManager> preferencesManager,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u00.i> sessionFilter,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.i> sessionMapper,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.j> sessionFormatter,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.e> sessionTimeProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.id0.c> sessionBookmarkStore,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.d> sessionLocationProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.cd0.g> sessionFeedbackStore,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.gd0.q> sessionRatingStore,
            com.valsafen.android.internal.tr0.c<w0> sessionUseCase,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.n70.a> sessionShareHelper,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.id0.a> sessionAttendeeStore,
            com.valsafen.android.internal.tr0.c<t> sessionCalendarHelper,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.a10.v> notificationStore,
            com.valsafen.android.internal.tr0.c<Session> session) {
        // The assignments mix the this.x and bare x forms; both reach the same fields, since no
        // parameter shares a field's name.
        a = userRepository;
        this.b = eventRepository;
        c = sessionRepository;
        d = speakerRepository;
        e = sessionDataSource;
        f = preferencesManager;
        g = sessionFilter;
        h = sessionMapper;
        i = sessionFormatter;
        j = sessionTimeProvider;
        this.k = sessionBookmarkStore;
        this.l = sessionLocationProvider;
        this.m = sessionFeedbackStore;
        this.n = sessionRatingStore;
        this.o = sessionUseCase;
        this.p = sessionShareHelper;
        q = sessionAttendeeStore;
        this.r = sessionCalendarHelper;
        this.s = notificationStore;
        t = session;
    }

    /**
     * Static factory that mirrors the constructor one-to-one and returns the concrete g0; each
     * call creates a new instance.
     */
    public static g0 a(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> userRepository,
            com.valsafen.android.internal.tr0.c<x0> eventRepository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.w40.a> sessionRepository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q40.a> speakerRepository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t00.a> sessionDataSource,
            com.valsafen.android.internal.tr0.c<PreferencesManager> preferencesManager,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u00.i> sessionFilter,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.i> sessionMapper,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.j> sessionFormatter,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.e> sessionTimeProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.id0.c> sessionBookmarkStore,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.u30.d> sessionLocationProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.cd0.g> sessionFeedbackStore,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.gd0.q> sessionRatingStore,
            com.valsafen.android.internal.tr0.c<w0> sessionUseCase,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.n70.a> sessionShareHelper,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.id0.a> sessionAttendeeStore,
            com.valsafen.android.internal.tr0.c<t> sessionCalendarHelper,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.a10.v> notificationStore,
            com.valsafen.android.internal.tr0.c<Session> session) {
        return new g0(userRepository, eventRepository, sessionRepository, speakerRepository, sessionDataSource,
                preferencesManager, sessionFilter, sessionMapper, sessionFormatter, sessionTimeProvider,
                sessionBookmarkStore, sessionLocationProvider, sessionFeedbackStore, sessionRatingStore,
                sessionUseCase, sessionShareHelper, sessionAttendeeStore, sessionCalendarHelper, notificationStore,
                session);
    }

    /**
     * Pass-through to the SessionDetailsViewModel constructor, so argument order must match that
     * constructor; the twenty parameter types are all different, so a reordered list fails to
     * compile unless one type is assignable to another.
     */
    public static SessionDetailsViewModel c(com.valsafen.android.internal.c50.f userRepository, x0 eventRepository,
            com.valsafen.android.internal.w40.a sessionRepository, com.valsafen.android.internal.q40.a speakerRepository,
            com.valsafen.android.internal.t00.a sessionDataSource, PreferencesManager preferencesManager,
            com.valsafen.android.internal.u00.i sessionFilter, com.valsafen.android.internal.u30.i sessionMapper,
            com.valsafen.android.internal.u30.j sessionFormatter, com.valsafen.android.internal.u30.e sessionTimeProvider,
            com.valsafen.android.internal.id0.c sessionBookmarkStore, com.valsafen.android.internal.u30.d sessionLocationProvider,
            com.valsafen.android.internal.cd0.g sessionFeedbackStore, com.valsafen.android.internal.gd0.q sessionRatingStore,
            w0 sessionUseCase, com.valsafen.android.internal.n70.a sessionShareHelper,
            com.valsafen.android.internal.id0.a sessionAttendeeStore, t sessionCalendarHelper,
            com.valsafen.android.internal.a10.v notificationStore, Session session) {
        return new SessionDetailsViewModel(userRepository, eventRepository, sessionRepository, speakerRepository,
                sessionDataSource, preferencesManager, sessionFilter, sessionMapper, sessionFormatter,
                sessionTimeProvider, sessionBookmarkStore, sessionLocationProvider, sessionFeedbackStore,
                sessionRatingStore, sessionUseCase, sessionShareHelper, sessionAttendeeStore, sessionCalendarHelper,
                notificationStore, session);
    }

    /**
     * Reads the twenty providers in field order a to t; if one get() throws, the exception
     * propagates, no view model is built, and providers earlier in the list have already been
     * called.
     */
    @Override
    public SessionDetailsViewModel get() {
        // Each provider is read exactly once here, so even a provider that returns a new object
        // per call gives this view model a single instance of each dependency.
        return c(a.get(), b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get(), j.get(), k.get(),
                l.get(), m.get(), n.get(), o.get(), p.get(), q.get(), r.get(), s.get(), t.get());
    }
}
