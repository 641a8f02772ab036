package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [PersonUseCase]; no caller in the tree uses a member of it yet. */
class LocationsRepository @Inject constructor() : PersonUseCase
