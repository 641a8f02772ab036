package com.valsafen.android.internal.data

/**
 * Bound to com.dravono.apps.core.data.SessionManager in UseCaseModule. No caller in the tree uses
 * a member of it yet.
 */
interface SessionManagerUseCase
