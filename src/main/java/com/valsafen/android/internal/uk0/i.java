package com.valsafen.android.internal.uk0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a provider method of a module (Dagger's Provides). */
@Retention(RetentionPolicy.CLASS)
public @interface i {}
