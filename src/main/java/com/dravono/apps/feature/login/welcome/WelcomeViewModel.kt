package com.dravono.apps.feature.login.welcome

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.data.RemindersManager
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.injection.m0

/** The welcome screen's view model; the screen has no state of its own beyond the base one. */
class WelcomeViewModel(
    repository: ScreenDependencies,
    private val sessionStore: AccessRepository,
    private val remindersManager: RemindersManager,
) : BaseViewModel<m0>(repository)
