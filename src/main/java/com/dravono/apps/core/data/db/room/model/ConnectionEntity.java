/*
 * Holds one row of the connection table as an immutable value, keyed by id. The names are
 * required, while company, position and image may be null. Room fills the public final fields
 * through the constructor.
 */
package com.dravono.apps.core.data.db.room.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A cached connection of the user (AppDatabase since version 1). */
@Entity(tableName = "connection")
public final class ConnectionEntity {

    @PrimaryKey
    @NonNull
    public final String id;

    @NonNull
    public final String firstName;

    @NonNull
    public final String lastName;

    @Nullable
    public final String company;

    @Nullable
    public final String position;

    @Nullable
    public final String image;

    /**
     * Room matches these parameters to columns by name, so a parameter renamed without its field
     * breaks reading rows.
     */
    public ConnectionEntity(@NonNull String id, @NonNull String firstName, @NonNull String lastName,
            @Nullable String company, @Nullable String position, @Nullable String image) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.position = position;
        this.image = image;
    }
}
