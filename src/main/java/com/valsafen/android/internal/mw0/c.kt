/*
 * Short alias for kotlinx immutable lists, the return type of i0.
 */
package com.valsafen.android.internal.mw0

typealias c<E> = kotlinx.collections.immutable.ImmutableList<E>
