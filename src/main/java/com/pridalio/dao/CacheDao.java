/*
 * Room access to cache_entry rows: find one by id, or delete one.
 */
package com.pridalio.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.pridalio.entities.CacheEntry;

@Dao
public interface CacheDao {
    /**
     * Null when no row matches.
     */
    @Query("SELECT * FROM cache_entry WHERE id = ?")
    CacheEntry findById(long id);

    @Delete
    void delete(CacheEntry entry);
}
