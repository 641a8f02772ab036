package com.valsafen.android.internal.user

/** The account's repository under the name the onboarding's password page uses. */
typealias PersonRepository = com.valsafen.android.internal.repository.PersonRepository
