package com.valsafen.android.internal.common

import com.valsafen.android.internal.api.ApiClient

/** The app services that view models share beside the screen's: the API client. */
class CommonDependencies(val apiClient: ApiClient)
