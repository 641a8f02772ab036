/*
 * Holds one nullable text value shared through its single injected instance.
 */
package com.valsafen.android.internal.community.event

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TextState @Inject constructor() {
    var text: String? = null
}
