package com.valsafen.android.internal.g10

/** A badge scanned offline, waiting to be sent. */
typealias g = com.dravono.apps.core.data.db.room.model.OfflineScanEntity
