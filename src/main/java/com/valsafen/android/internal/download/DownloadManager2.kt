package com.valsafen.android.internal.download

/** The file downloader under the name the badge export uses. */
typealias DownloadManager2 = com.valsafen.android.internal.t00.g
