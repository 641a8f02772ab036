/*
 * Builds a SimplePersonData from a PersonData by copying each field across.
 */
package com.valsafen.android.internal.person

import com.valsafen.android.internal.people.SimplePersonData
import com.valsafen.android.internal.tr0.a
import com.valsafen.android.internal.user.PersonData

class SimplePersonDataConverter @a constructor() {
    /**
     * A null first or last name becomes an empty string, while title, company and profilePicture
     * pass through as given, nulls included.
     */
    fun convert(personData: PersonData): SimplePersonData {
        return SimplePersonData(
            firstName = personData.firstName.orEmpty(),
            lastName = personData.lastName.orEmpty(),
            title = personData.title,
            company = personData.company,
            profilePicture = personData.profilePicture
        )
    }
}
