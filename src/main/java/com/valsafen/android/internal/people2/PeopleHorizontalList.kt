package com.valsafen.android.internal.people2

import com.valsafen.android.internal.model.Person2

internal data class PeopleHorizontalList(
    /**
     * List of people to display in the horizontal list
     */
    val people: List<Person2>,
    /**
     * The secondary action text to display on the button
     */
    val secondaryActionText: String?,
    /**
     * The enum type of the people list
     */
    val peopleType: PeopleType,
    /**
     * The total number of people
     * May exceed people.size
     */
    val totalCount: Int
): ListItem() {

  /**
   * Every instance returns the same id, so at most one such list can be told apart per adapter.
   */
  override val id: String
    get() = PeopleHorizontalList::class.java.javaClass.canonicalName!!
}
