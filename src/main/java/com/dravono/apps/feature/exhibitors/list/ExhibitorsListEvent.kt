package com.dravono.apps.feature.exhibitors.list

/** What the exhibitor list asks its screen to open. */
sealed class ExhibitorsListEvent {
    data class ShowBannerAd(val url: String) : ExhibitorsListEvent()
}
