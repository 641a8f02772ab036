/*
 * Lets the popup content class l also be used under the name NotificationConfig.
 */
package com.valsafen.android.internal.q70

typealias NotificationConfig = l
