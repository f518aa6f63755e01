/*
 * Room access to offline_entry rows: find one by id, write back its retry count and completion
 * flag, or delete it.
 */
package com.pridalio.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;

import com.pridalio.entities.OfflineEntry;

@Dao
public interface EntityDao {
    @Query("SELECT * FROM offline_entry WHERE id = ?")
    OfflineEntry findById(long id);

    @Update
    void update(OfflineEntry entry);

    @Delete
    void delete(OfflineEntry entry);
}
