package com.valsafen.android.internal.q70

typealias l = NotificationConfig
