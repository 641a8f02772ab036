/*
 * Dismissal event, declared as a singleton object because it carries no data.
 */
package com.valsafen.android.internal.p60

object OnDismiss : ConflictEvent()
