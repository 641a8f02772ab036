/*
 * Builds a PersonViewData from three generators: a PeopleCustomFieldsGenerator, a
 * PersonCardGenerator and a DetailsCardFromProfileGenerator. The constructor and create() only
 * store the handles. get() resolves each handle and hands the three values to newInstance, which
 * calls the PersonViewData constructor in the same order, so every get() returns a new
 * PersonViewData.
 */
package com.valsafen.android.internal.injection.person;

import com.dravono.apps.feature.people.person.PersonViewData;
import com.valsafen.android.internal.generators.DetailsCardFromProfileGenerator;
import com.valsafen.android.internal.generators.PeopleCustomFieldsGenerator;
import com.valsafen.android.internal.generators.PersonCardGenerator;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class PersonViewDataFactory implements com.valsafen.android.internal.bm0.h<PersonViewData> {
  /**
   * The three handles are typed by distinct generator classes, so passing them to create or the
   * constructor in the wrong order fails to compile.
   */
  private final com.valsafen.android.internal.tr0.c<PeopleCustomFieldsGenerator> baseProvider;

  private final com.valsafen.android.internal.tr0.c<PersonCardGenerator> dataProvider;

  private final com.valsafen.android.internal.tr0.c<DetailsCardFromProfileGenerator> helperProvider;

  public PersonViewDataFactory(com.valsafen.android.internal.tr0.c<PeopleCustomFieldsGenerator> baseProvider,
      com.valsafen.android.internal.tr0.c<PersonCardGenerator> dataProvider,
      com.valsafen.android.internal.tr0.c<DetailsCardFromProfileGenerator> helperProvider) {
    this.baseProvider = baseProvider;
    this.dataProvider = dataProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public PersonViewData get() {
    // The generators are fetched in argument order, custom fields first and profile details last.
    // An exception from any get() stops construction.
    return newInstance(baseProvider.get(), dataProvider.get(), helperProvider.get());
  }

  public static PersonViewDataFactory create(com.valsafen.android.internal.tr0.c<PeopleCustomFieldsGenerator> baseProvider,
      com.valsafen.android.internal.tr0.c<PersonCardGenerator> dataProvider,
      com.valsafen.android.internal.tr0.c<DetailsCardFromProfileGenerator> helperProvider) {
    return new PersonViewDataFactory(baseProvider, dataProvider, helperProvider);
  }

  public static PersonViewData newInstance(PeopleCustomFieldsGenerator baseProvider,
      PersonCardGenerator dataProvider, DetailsCardFromProfileGenerator helperProvider) {
    return new PersonViewData(baseProvider, dataProvider, helperProvider);
  }
}
