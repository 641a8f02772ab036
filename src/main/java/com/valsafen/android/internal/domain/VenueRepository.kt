package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [VenueUseCase]; no caller in the tree uses a member of it yet. */
class VenueRepository @Inject constructor() : VenueUseCase
