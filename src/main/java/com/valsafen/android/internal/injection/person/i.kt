package com.valsafen.android.internal.injection.person

/** What the screens that show the user's masked profile are injected with; MaskedPersonCommunicator is one. */
interface i
