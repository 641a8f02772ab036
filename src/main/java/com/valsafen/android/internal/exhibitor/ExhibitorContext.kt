package com.valsafen.android.internal.exhibitor

/** Where an exhibitor screen opens: a community or an event. */
typealias ExhibitorContext = com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
