/*
 * Implements ConnectionRequestViewModel.Factory by passing the person and person context of each
 * create call unchanged to a delegate factory. The two static methods each build a fresh instance
 * around the delegate and wrap it through l.a; they differ only in declared return type.
 */
package com.dravono.apps.feature.people.connection;

import com.dravono.apps.data.model.PersonContext;
import com.dravono.apps.feature.people.person.Person;
import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;

@com.valsafen.android.internal.bm0.e
public final class PersonConnectionRequestFactory_Impl implements ConnectionRequestViewModel.Factory {
  private final com.valsafen.android.internal.ob0.i delegateFactory;

  PersonConnectionRequestFactory_Impl(com.valsafen.android.internal.ob0.i delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConnectionRequestViewModel create(Person person, PersonContext personContext) {
    // Nothing is checked or copied here; null arguments reach the delegate as given.
    return delegateFactory.b(person, personContext);
  }

  public static com.valsafen.android.internal.tr0.c<ConnectionRequestViewModel.Factory> create(
      com.valsafen.android.internal.ob0.i delegateFactory) {
    return l.a(new PersonConnectionRequestFactory_Impl(delegateFactory));
  }

  public static t<ConnectionRequestViewModel.Factory> createFactoryProvider(
      com.valsafen.android.internal.ob0.i delegateFactory) {
    return l.a(new PersonConnectionRequestFactory_Impl(delegateFactory));
  }
}
