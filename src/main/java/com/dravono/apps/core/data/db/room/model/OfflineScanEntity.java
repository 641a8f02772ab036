/*
 * Holds one badge scan of the offlinescan table as an immutable value. SQLite assigns its id, and
 * Room builds rows through the constructor by parameter name.
 */
package com.dravono.apps.core.data.db.room.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A badge scan kept until it can be sent (NonPurgeableDatabase; errorCode since 2, rating since 5). */
@Entity(tableName = "offlinescan")
public final class OfflineScanEntity {

    /**
     * With autoGenerate, an id of 0 on insert lets SQLite pick the next row id, and rows read back
     * carry the real id.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;

    @NonNull
    public final String content;

    @NonNull
    public final String eventId;

    public final long scannedAt;

    @Nullable
    public final String errorCode;

    @Nullable
    public final Double rating;

    public OfflineScanEntity(long id, @NonNull String content, @NonNull String eventId, long scannedAt,
            @Nullable String errorCode, @Nullable Double rating) {
        this.id = id;
        this.content = content;
        this.eventId = eventId;
        this.scannedAt = scannedAt;
        this.errorCode = errorCode;
        this.rating = rating;
    }
}
