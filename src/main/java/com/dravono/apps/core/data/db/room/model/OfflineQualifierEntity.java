package com.dravono.apps.core.data.db.room.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The user's exhibitors' qualifier forms of an event as last fetched (the backend's JSON), for qualifying offline (NonPurgeableDatabase since 8). */
@Entity(tableName = "offlinequalifier")
public final class OfflineQualifierEntity {

    @PrimaryKey
    @NonNull
    public final String eventId;

    @NonNull
    public final String forms;

    public OfflineQualifierEntity(@NonNull String eventId, @NonNull String forms) {
        this.eventId = eventId;
        this.forms = forms;
    }
}
