/*
 * Holds one row of the scannedconnection table as an immutable value. It is keyed by userId, so
 * only one row can exist per person. Names and isUser are required. Image, company, position,
 * status and eventId may be null.
 */
package com.dravono.apps.core.data.db.room.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A person resolved from a scan (NonPurgeableDatabase version 7 columns, per its migrations). */
@Entity(tableName = "scannedconnection")
public final class ScannedConnectionEntity {

    @PrimaryKey
    @NonNull
    public final String userId;

    @NonNull
    public final String firstName;

    @NonNull
    public final String lastName;

    @Nullable
    public final String image;

    @Nullable
    public final String company;

    @Nullable
    public final String position;

    /**
     * Primitive, so it is stored as INTEGER 0 or 1 and is never null, unlike the optional columns.
     */
    public final boolean isUser;

    @Nullable
    public final String status;

    @Nullable
    public final String eventId;

    /**
     * Room fills rows through this constructor, matching parameters to columns by name. Renaming
     * one without its field breaks reading.
     */
    public ScannedConnectionEntity(@NonNull String userId, @NonNull String firstName, @NonNull String lastName,
            @Nullable String image, @Nullable String company, @Nullable String position, boolean isUser,
            @Nullable String status, @Nullable String eventId) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.image = image;
        this.company = company;
        this.position = position;
        this.isUser = isUser;
        this.status = status;
        this.eventId = eventId;
    }
}
