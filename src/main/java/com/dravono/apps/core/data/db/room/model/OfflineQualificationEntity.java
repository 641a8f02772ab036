package com.dravono.apps.core.data.db.room.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The qualification of a scan made offline, kept until the scan is sent (NonPurgeableDatabase
 * since 8): answers as JSON (form id to question id to answers), notes and tags (one a line).
 */
@Entity(tableName = "offlinequalification")
public final class OfflineQualificationEntity {

    @PrimaryKey
    public final long scanId;

    @NonNull
    public final String answers;

    @Nullable
    public final String notes;

    @Nullable
    public final String tags;

    public OfflineQualificationEntity(long scanId, @NonNull String answers, @Nullable String notes, @Nullable String tags) {
        this.scanId = scanId;
        this.answers = answers;
        this.notes = notes;
        this.tags = tags;
    }
}
