/*
 * Empty singleton object with no members or state.
 */
package com.valsafen.android.internal.util4

object Shared {

}
