package com.valsafen.android.internal.q70

typealias c = NotificationAction
