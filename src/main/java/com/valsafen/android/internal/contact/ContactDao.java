/*
 * Holds Room queries for two tables: contact notes keyed by id, and cached events.
 */
package com.valsafen.android.internal.contact;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.dravono.apps.core.data.db.room.model.ContactInfoEntity;
import com.dravono.apps.core.data.db.room.model.EventEntity;
import java.util.List;

/** Contact notes and cached events of AppDatabase. */
@Dao
public interface ContactDao {

    /**
     * REPLACE makes this an upsert: saving a note with an existing id overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveContactInfo(ContactInfoEntity info);

    @Nullable
    @Query("SELECT * FROM contact_info WHERE id = :id")
    ContactInfoEntity getContactInfo(String id);

    /**
     * Returns how many rows were removed, which is 0 when no note had that id.
     */
    @Query("DELETE FROM contact_info WHERE id = :id")
    int deleteContactInfo(String id);

    /**
     * Saving an event with an existing id replaces the cached one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveEvent(EventEntity event);

    @Nullable
    @Query("SELECT * FROM event WHERE id = :id")
    EventEntity getEvent(String id);

    /**
     * Events come back ordered by title.
     */
    @Query("SELECT * FROM event ORDER BY title")
    List<EventEntity> getEvents();
}
