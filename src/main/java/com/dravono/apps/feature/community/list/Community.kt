package com.dravono.apps.feature.community.list

/** A community the user belongs to, as the list shows it. */
data class Community(val id: String, val name: String)
