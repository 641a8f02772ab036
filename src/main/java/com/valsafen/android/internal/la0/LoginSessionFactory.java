/*
 * Builds LoginSession objects from two providers: get() pulls a ScreenDependencies and an
 * AccessRepository and passes them to newInstance(), which calls the LoginSession constructor.
 * create() and the public constructor are interchangeable ways to wire the providers.
 */
package com.valsafen.android.internal.la0;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class LoginSessionFactory implements h<LoginSession> {
  private final c<ScreenDependencies> authProvider;

  private final c<AccessRepository> userProvider;

  public LoginSessionFactory(c<ScreenDependencies> authProvider,
      c<AccessRepository> userProvider) {
    this.authProvider = authProvider;
    this.userProvider = userProvider;
  }

  @Override
  public LoginSession get() {
    // Each call reads both providers again, authProvider first, and returns a new LoginSession;
    // nothing is cached here.
    return newInstance(authProvider.get(), userProvider.get());
  }

  public static LoginSessionFactory create(c<ScreenDependencies> authProvider,
      c<AccessRepository> userProvider) {
    return new LoginSessionFactory(authProvider, userProvider);
  }

  public static LoginSession newInstance(ScreenDependencies auth, AccessRepository userRepository) {
    return new LoginSession(auth, userRepository);
  }
}
