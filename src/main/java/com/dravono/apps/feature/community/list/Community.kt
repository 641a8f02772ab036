package com.dravono.apps.feature.community.list

/** A community the user belongs to, as the list shows it; its home also shows its views. */
data class Community(val id: String, val name: String, val views: List<View> = emptyList()) {
    /** One of the community's views: its id, name and kind. */
    data class View(val id: String, val name: String, val type: String)
}
