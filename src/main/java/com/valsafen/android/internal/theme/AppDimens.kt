/*
 * Another name for AppSpacing; it is the same spacing object.
 */
package com.valsafen.android.internal.theme

typealias AppDimens = AppSpacing
