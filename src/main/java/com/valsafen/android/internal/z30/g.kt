package com.valsafen.android.internal.z30

/** An error the API answered, with its code (a() gives it, e.g. NOT_ALLOWED). */
typealias g = com.valsafen.android.internal.api.ApiException
