package com.pridalio.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached HTTP API response stored in the cache_entry table of HttpApiDatabase
 */
@Entity(tableName = "cache_entry")
public class CacheEntry {
    @PrimaryKey(autoGenerate = true)
    public long id;
}
