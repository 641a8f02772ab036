package com.valsafen.android.internal.xl0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Lets a module skip the InstallIn check (Hilt's DisableInstallInCheck). */
@Retention(RetentionPolicy.CLASS)
public @interface b {}
