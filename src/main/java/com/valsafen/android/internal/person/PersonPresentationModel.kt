package com.valsafen.android.internal.person

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A person as the people screens take it. */
@Parcelize
data class PersonPresentationModel(val id: String, val name: String) : Parcelable {
    companion object {
        fun from(person: Person) = PersonPresentationModel(person.id, person.name)
    }
}
