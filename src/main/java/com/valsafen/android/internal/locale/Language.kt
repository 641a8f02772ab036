/*
 * Another name for a language with an optional country.
 */
package com.valsafen.android.internal.locale

typealias Language = LocaleInfo
