package com.miroro.barcodescanner.util;

import android.util.LruCache;

/**
 * Cache class
 **/
public class LruCacheImpl<K, V> extends LruCache<K, V> {
    private final int maxEntries;

    /**
     * Instantiates a new Lru cache impl.
     *
     * @param maxSize the max size
     */
    public LruCacheImpl(int maxSize) {
        super(maxSize);
        this.maxEntries = maxSize;
    }

    /**
     * Gets cached value.
     *
     * @param timeStamp key/timestamp
     * @param value     value/deltaTime
     * @param timeGap   default condition for which new value will be added/replaced
     * @return the cached value
     */
    @SuppressWarnings("unchecked")
    public boolean getCachedValue(K timeStamp, V value, Long timeGap) {
        // Both casts assume the values are Long; any other V throws ClassCastException. A key with
        // no previous value is always stored and returns true.
        Long previousValue = (Long) get(timeStamp);
        Long latestValue = (Long) value;
        // Example: previous 1000, latest 1400, gap 500 gives 400 < 500, so this returns false and
        // keeps 1000.
        if (previousValue != null && (latestValue - previousValue) < timeGap)
            return false;
        putValue(timeStamp, value, previousValue != null);
        return true;
    }

    /**
     * Sets cached value.
     *
     * @param key              key
     * @param value            value
     * @param isRemoveExisting flag to remove the existing value
     */
    public void putValue(K key, V value, boolean isRemoveExisting) {
        // When full, a key that already exists is removed first so the put replaces it. Otherwise
        // one least-recently-used entry is dropped to make room.
        if (size() == maxEntries) {
            if (isRemoveExisting)
                remove(key);
            else
                removeEntry();
        }
        put(key, value);
    }

    /**
     * Remove entry from the cache.
     */
    public void removeEntry() {
        trimToSize(maxSize() - 1);
    }
}
