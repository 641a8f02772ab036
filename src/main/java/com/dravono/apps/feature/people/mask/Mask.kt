/*
 * A sealed base type, so its subtypes such as NoMask form a closed set.
 */
package com.dravono.apps.feature.people.mask

import androidx.annotation.Keep

@Keep
sealed class Mask
