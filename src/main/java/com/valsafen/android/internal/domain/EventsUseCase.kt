package com.valsafen.android.internal.domain

/**
 * Bound to the events repository (data.EventsRepository = session.EventsRepository) in
 * UseCaseModule. No caller in the tree uses a member of it yet.
 */
interface EventsUseCase
