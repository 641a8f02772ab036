package com.valsafen.android.internal.mapcontrol

import com.quadarix.core.MPApiKeyValidator
import com.quadarix.core.errors.MIError

/** Hands an invalid venue-map API key's error to [onError]. */
class ApiKeyValidityListener(private val onError: (MIError) -> Unit) : MPApiKeyValidator.OnResultListener {
    override fun onResult(valid: Boolean, error: MIError?) {
        if (!valid && error != null) onError(error)
    }
}
