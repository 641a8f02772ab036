/*
 * Builds MeetingToPastMeetingConverter objects from a meetings Service, a Client and a Config. get
 * pulls one value from each source in field order and passes them to newSession, which calls the
 * converter's constructor.
 */
package com.valsafen.android.internal.meetings;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.client.Client;
import com.valsafen.android.internal.client.Config;
import com.valsafen.android.internal.tr0.c;

@e
@w
@x
public final class SessionFactory implements h<MeetingToPastMeetingConverter> {
    /**
     * This field is named sessionProvider but is typed to supply Service. Its value reaches
     * newSession as the session parameter.
     */
    private final c<Service> sessionProvider;

    private final c<Client> clientProvider;

    private final c<Config> configProvider;

    public SessionFactory(c<Service> sessionProvider, c<Client> clientProvider,
            c<Config> configProvider) {
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static SessionFactory create(c<Service> sessionProvider, c<Client> clientProvider,
            c<Config> configProvider) {
        return new SessionFactory(sessionProvider, clientProvider, configProvider);
    }

    public static MeetingToPastMeetingConverter newSession(Service session, Client client, Config config) {
        return new MeetingToPastMeetingConverter(session, client, config);
    }

    /**
     * Each call constructs a fresh converter. Whether the Service, Client or Config values are
     * reused depends on what their sources return.
     */
    @Override
    public MeetingToPastMeetingConverter get() {
        return newSession(sessionProvider.get(), clientProvider.get(), configProvider.get());
    }
}
