package com.dravono.apps.feature.exhibitors.members

/** A person of an exhibitor's team. */
data class ExhibitorMember(val id: String, val name: String, val jobTitle: String?)
