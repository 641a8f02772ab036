/*
 * Builds a ConnectionRequestViewModel for one person. The dependencies and the two repositories
 * are held by the instance and passed to every model it builds, while the person and its context
 * are given on each call to b. Each call creates a new model.
 */
package com.valsafen.android.internal.ob0

import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.people.connection.ConnectionRequestViewModel
import com.dravono.apps.feature.people.person.Person
import com.valsafen.android.internal.data.PersonRepository
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.repository.ConnectionRepository

/** Builds the connection request view model of one person (ConnectionRequestViewModel_Factory, the assisted factory's delegate). */
class i(
    private val baseDependencies: ScreenDependencies,
    private val connectionRepository: ConnectionRepository,
    private val personRepository: PersonRepository,
) {
    fun b(person: Person, personContext: PersonContext): ConnectionRequestViewModel =
        ConnectionRequestViewModel(baseDependencies, connectionRepository, personRepository, person, personContext)
}
