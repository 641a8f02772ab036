/*
 * Empty class with no members, so its instances carry no state.
 */
package com.valsafen.android.internal.util4

class Defaults {

}
