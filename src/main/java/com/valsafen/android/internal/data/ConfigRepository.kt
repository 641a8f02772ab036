package com.valsafen.android.internal.data

import com.valsafen.android.internal.domain.ConfigUseCase
import javax.inject.Inject

/** UseCaseModule's binding for [ConfigUseCase]; no caller in the tree uses a member of it yet. */
class ConfigRepository @Inject constructor() : ConfigUseCase
