package com.dravono.apps.feature.sessions.playlist

/** The playlist's start arguments: those of the program list it is a view of. */
typealias ProgramPlaylistArgs = com.dravono.apps.feature.sessions.list.ProgramListArgs
