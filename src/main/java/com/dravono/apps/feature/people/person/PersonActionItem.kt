package com.dravono.apps.feature.people.person

/** An action a person's profile offers, opening [link] when it has one. */
data class PersonActionItem(val title: String, val link: String?)
