package com.valsafen.android.internal.guard

import javax.inject.Inject

/** UseCaseModule's binding for [AuthGuard]; no caller in the tree uses a member of it yet. */
class DefaultAuthGuard @Inject constructor() : AuthGuard
