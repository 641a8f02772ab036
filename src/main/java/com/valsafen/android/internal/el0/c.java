package com.valsafen.android.internal.el0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the map of assisted view-model factories (Hilt's HiltViewModelAssistedMap). */
@Retention(RetentionPolicy.CLASS)
public @interface c {
}
