/*
 * A single stateless Mask instance, kept intact by @Keep during shrinking.
 */
package com.dravono.apps.feature.people.mask

import androidx.annotation.Keep

@Keep
object NoMask : Mask()
