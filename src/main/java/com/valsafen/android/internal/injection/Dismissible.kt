/*
 * Declares one no-argument dismiss operation for implementers to supply.
 */
package com.valsafen.android.internal.injection

internal interface Dismissible {

    fun dismiss()
}
