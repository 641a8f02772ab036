package com.dravono.apps.core.data.db.room.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A contact's own rating, note and tags (table created by AppDatabase migration 1 to 2). */
@Entity(tableName = "contact_info")
public final class ContactInfoEntity {

    @PrimaryKey
    @NonNull
    public final String id;

    @Nullable
    public final Double rating;

    @Nullable
    public final String note;

    /** Tags joined by commas. */
    @Nullable
    public final String tags;

    public ContactInfoEntity(@NonNull String id, @Nullable Double rating, @Nullable String note, @Nullable String tags) {
        this.id = id;
        this.rating = rating;
        this.note = note;
        this.tags = tags;
    }
}
