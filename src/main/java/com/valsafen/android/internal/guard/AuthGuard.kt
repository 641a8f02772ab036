package com.valsafen.android.internal.guard

/** Bound to [com.valsafen.android.internal.guard.DefaultAuthGuard] in UseCaseModule. No caller in the tree uses a member of it yet. */
interface AuthGuard
