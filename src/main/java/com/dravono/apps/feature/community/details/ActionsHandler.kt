package com.dravono.apps.feature.community.details

/** Carries out the community screen's actions through the community navigator. */
class ActionsHandler(private val actions: com.valsafen.android.internal.t80.b)
