/*
 * Lets session code refer to cd0.i by the name SessionButtons.
 */
package com.valsafen.android.internal.session

typealias SessionButtons = com.valsafen.android.internal.cd0.i
