/*
 * Turns a PersonDataSource into a new PersonData: get() reads the source from its stored handle
 * and passes it to newInstance. PersonPresenterFactory later takes such a PersonData as its fifth
 * dependency.
 */
package com.valsafen.android.internal.injection.person;

import com.valsafen.android.internal.common.PersonDataSource;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class PersonDataFactory implements com.valsafen.android.internal.bm0.h<PersonData> {
  private final com.valsafen.android.internal.tr0.c<PersonDataSource> source;

  public PersonDataFactory(com.valsafen.android.internal.tr0.c<PersonDataSource> source) {
    this.source = source;
  }

  @Override
  public PersonData get() {
    return newInstance(source.get());
  }

  public static PersonDataFactory create(com.valsafen.android.internal.tr0.c<PersonDataSource> source) {
    return new PersonDataFactory(source);
  }

  /**
   * Each call constructs a fresh PersonData around the given source.
   */
  public static PersonData newInstance(PersonDataSource source) {
    return new PersonData(source);
  }
}
