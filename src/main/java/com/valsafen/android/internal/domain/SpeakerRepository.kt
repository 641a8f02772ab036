package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [SpeakerUseCase]; no caller in the tree uses a member of it yet. */
class SpeakerRepository @Inject constructor() : SpeakerUseCase
