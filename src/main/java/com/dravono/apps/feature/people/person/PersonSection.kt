package com.dravono.apps.feature.people.person

/**
 * One card of a person's profile. Sections are shown in [sectionType] order; a section names its
 * place under whichever of the three numbers it overrides.
 */
abstract class PersonSection {
    open val viewType: Int get() = 0
    open val stability: Int get() = viewType
    open val sectionType: Int get() = stability
    open val id: String get() = javaClass.name
}
