package com.valsafen.android.internal.program

/** The session screens' shared channel, under the name the session page takes it by. */
typealias ProgramCommunicator = com.valsafen.android.internal.factory.Communicator
