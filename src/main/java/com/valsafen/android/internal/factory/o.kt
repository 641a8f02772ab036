package com.valsafen.android.internal.factory

/** The session screens' shared channel, under the name the session carousel takes it by. */
typealias o = Communicator
