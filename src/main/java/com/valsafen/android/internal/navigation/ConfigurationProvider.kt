package com.valsafen.android.internal.navigation

import com.valsafen.android.internal.b40.c

/** The core navigator under the name the injectors use. */
interface ConfigurationProvider : c
