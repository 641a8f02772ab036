/*
 * Marker annotation kept in class files but, by CLASS retention, unseen by runtime reflection.
 */
package com.valsafen.android.internal.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ClassMarker {}
