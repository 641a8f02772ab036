/*
 * Declares the contract for a cast integration that is both an Integration and a
 * LifeCycleListener. It groups session control, state queries and access to the cast player and
 * strategy. The nullability annotations set what callers must handle. The cast state is declared
 * non-null, while the error and receiver name may be null, and the connection callback can be
 * cleared by passing null.
 */
package com.valsafen.android.internal.cast.chromecast;

import com.valsafen.android.api.Integration;
import com.valsafen.android.api.cast.Cast;
import com.valsafen.android.api.cast.CastStrategy;
import com.valsafen.android.api.cast.chromecast.CastError;
import com.valsafen.android.api.cast.chromecast.ChromecastConnectionCallback;
import com.valsafen.android.api.cast.chromecast.PlayerCastState;
import com.valsafen.android.internal.config.PlayerConfig;
import com.valsafen.android.internal.n.NonNull;
import com.valsafen.android.internal.n.Nullable;
import com.valsafen.android.internal.player.ChromecastRouter;
import com.valsafen.android.internal.player.ContentPlayer;
import com.valsafen.android.internal.util.lifecycle.LifeCycleListener;

public interface InternalCastIntegration extends Integration, LifeCycleListener {

    void exit();

    void join();

    void leave();

    void setConnectionCallback(@Nullable ChromecastConnectionCallback callback);

    @NonNull PlayerCastState getState();

    @Nullable CastError getError();

    @Nullable String getReceiverName();

    void setup(ChromecastRouter chromecastRouter, PlayerConfig valsaFenConfig);

    boolean isCasting();

    Cast getCast();

    ContentPlayer getChromecastPlayer();

    void destroy();

    void start();
    void stop();

    CastStrategy getCastStrategy();
}
