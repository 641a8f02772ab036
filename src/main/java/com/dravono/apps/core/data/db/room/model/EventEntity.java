/*
 * Holds one row of the event table as an immutable value, keyed by the event id. Room builds each
 * row through the constructor, and the two booleans are primitive, stored as INTEGER 0 or 1 and
 * never null.
 */
package com.dravono.apps.core.data.db.room.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A cached event's settings (table created by AppDatabase migration 2 to 3). */
@Entity(tableName = "event")
public final class EventEntity {

    @PrimaryKey
    @NonNull
    public final String id;

    @NonNull
    public final String title;

    @NonNull
    public final String type;

    @Nullable
    public final String timezone;

    /** The "my visits" tab names, joined by commas. */
    @NonNull
    public final String tabs;

    public final boolean forceDatesInDeviceTimezone;

    public final boolean isDefaultSetting;

    public EventEntity(@NonNull String id, @NonNull String title, @NonNull String type, @Nullable String timezone,
            @NonNull String tabs, boolean forceDatesInDeviceTimezone, boolean isDefaultSetting) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.timezone = timezone;
        this.tabs = tabs;
        this.forceDatesInDeviceTimezone = forceDatesInDeviceTimezone;
        this.isDefaultSetting = isDefaultSetting;
    }
}
