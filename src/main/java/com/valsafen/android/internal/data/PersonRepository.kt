package com.valsafen.android.internal.data

import com.valsafen.android.internal.domain.UserUseCase
import javax.inject.Inject

/** UseCaseModule's binding for [UserUseCase]; no caller in the tree uses a member of it yet. */
class PersonRepository @Inject constructor() : UserUseCase
