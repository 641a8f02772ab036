package com.valsafen.android.internal.twitter

import com.valsafen.android.internal.domain.TwitterUseCase
import javax.inject.Inject

/** UseCaseModule's binding for [TwitterUseCase]; no caller in the tree uses a member of it yet. */
class TwitterXRepository @Inject constructor() : TwitterUseCase
