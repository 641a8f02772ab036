/*
 * Gives Compose's BoxScope, the receiver of Box content, the name d.
 */
package com.valsafen.android.internal.g3

typealias d = androidx.compose.foundation.layout.BoxScope
