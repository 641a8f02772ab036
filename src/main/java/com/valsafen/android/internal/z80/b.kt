package com.valsafen.android.internal.z80

/** What the community view model (p) is built with, over the app's colouring. */
class b(baseDependency: com.valsafen.android.internal.b50.b)
