/*
 * Lets code name the theme's AppSpacing as Dimensions.
 */
package com.valsafen.android.internal.dimens

typealias Dimensions = com.valsafen.android.internal.theme.AppSpacing
