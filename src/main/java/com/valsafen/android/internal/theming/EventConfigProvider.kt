package com.valsafen.android.internal.theming

/** The app's colouring (coloring.EventConfigProvider) under the type the onboarding's injector fills. */
interface EventConfigProvider
