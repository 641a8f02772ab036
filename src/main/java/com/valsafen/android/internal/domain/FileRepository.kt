package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [FileUseCase]; no caller in the tree uses a member of it yet. */
class FileRepository @Inject constructor() : FileUseCase
