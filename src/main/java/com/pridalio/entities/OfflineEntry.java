package com.pridalio.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An offline HTTP API request stored in the offline_entry table of HttpApiDatabase, with the number of
 * times its job was retried
 */
@Entity(tableName = "offline_entry")
public class OfflineEntry {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int retryCount;
    public boolean complete;

    public boolean isComplete() {
        return complete;
    }
}
