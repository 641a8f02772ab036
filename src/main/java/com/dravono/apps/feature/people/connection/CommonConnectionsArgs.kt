package com.dravono.apps.feature.people.connection

import android.os.Bundle

/** The arguments of the common connections screen: the person whose connections are shared. */
data class CommonConnectionsArgs(val userId: String) {
    companion object {
        /** Reads the "userId" that the carousel's common connections action puts in. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonConnectionsArgs? = bundle.getString("userId")?.let(::CommonConnectionsArgs)
    }
}
