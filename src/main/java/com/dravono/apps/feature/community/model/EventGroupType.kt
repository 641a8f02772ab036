package com.dravono.apps.feature.community.model

/** Which events an event list shows. */
enum class EventGroupType {
    /** The coming events of the selected community. */
    SUGGESTED;

    /** The list's title; a guest sees the plain "Events". */
    fun getTitle(isGuest: Boolean): String = if (isGuest) "Events" else "Suggested events"
}
